/*
 * Runs the buttons of AttachmentDialog and keeps a per-row copy of its two file lists. loadState
 * copies the lists cached under the selected row's key. When none are cached it starts from an
 * empty selection and a copy of the model's selected files. saveState puts those held lists back
 * under the same key. actionPerformed disposes the dialog for every command and calls saveState
 * first for one of them.
 */
package com.fennorio.client.dialog;

import com.fennorio.client.login.ComponentWrapper;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import org.apache.log4j.Logger;

/**
 * Button controller of {@link AttachmentDialog}.
 *
 */
class ConfirmListener extends ComponentWrapper implements ActionListener 
{
private Logger log = Logger.getLogger(this.getClass());
  ArrayList savedSelection, savedAvailable;
  public void loadState()
  {
    String index = new Integer(getDialog().uploadContext.getTable().getSelectedRow()).toString();
    if(getDialog().attachmentsPanel.fileCache.get(index) != null)
    {
      // Cloning keeps the held list separate from the cached one, so moves made on the cached list
      // do not change it.
      savedSelection = (ArrayList)((ArrayList)(getDialog().attachmentsPanel.fileCache.get(index))).clone();
    }else
      savedSelection = new ArrayList();
    if(getDialog().attachmentsPanel.listCache.get(index) != null)
    {
      savedAvailable = (ArrayList)((ArrayList)(getDialog().attachmentsPanel.listCache.get(index))).clone();
    }else
      savedAvailable = (ArrayList) getDialog().uploadContext.getSelectedFiles().clone();
  } 
  
  ConfirmListener(AttachmentDialog dialog)
  {
    super(dialog);
  }
  public void saveState()
  {
	  // The key is rebuilt from the current selection, so it matches loadState's key only while
	  // the same row stays selected.
	  String index = new Integer(getDialog().uploadContext.getTable().getSelectedRow()).toString(); 
    getDialog().attachmentsPanel.fileCache.put(index, savedSelection);
    getDialog().attachmentsPanel.listCache.put(index, savedAvailable);
  }
  @Override
public void actionPerformed(ActionEvent evt)
  {
    this.log.debug(unnamed.a.a(""));
    // Commands other than the two compared here still fall through to dispose.
    if (!evt.getActionCommand().equals(unnamed.a.a("")))
    {
      if (evt.getActionCommand().equals(unnamed.a.a("")))
      {
        saveState();
      }
    }
    getDialog().dispose();
    this.log.debug(unnamed.a.a(""));
  }
  
  private AttachmentDialog getDialog()
  {
    return (AttachmentDialog)getComponent();
  }
}
