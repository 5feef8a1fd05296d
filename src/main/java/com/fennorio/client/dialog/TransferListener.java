/*
 * Handles the two move buttons of FileSelectionPanel, comparing each action command
 * case-insensitively with localized text. One command copies the entries selected in availableList
 * from available into pending and selectedModel, then removes them from available and
 * attachedModel. The other moves entries selected in attachedList from pending back to available
 * and attachedModel. Both keep each model aligned with its key list, and an empty selection shows
 * an information message.
 */
package com.fennorio.client.dialog;

import com.fennorio.client.config.constants.AppConstants;
import com.fennorio.client.messages.Messages;
import com.fennorio.client.login.ComponentWrapper;
import com.fennorio.client.upload.messages.UploadMessages;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.JOptionPane;

import org.apache.log4j.Logger;

/**
 * Transfer button controller.
 *
 */
class TransferListener extends ComponentWrapper implements ActionListener
{
  private Logger log = Logger.getLogger(this.getClass());
  
  private FileSelectionPanel getPanel()
  {
    return (FileSelectionPanel)getComponent();
  }
  TransferListener(FileSelectionPanel panel)
  {
    super(panel);
  }
  
  @Override
public void actionPerformed(ActionEvent evt)
  {
    this.log.debug(unnamed.a.a(""));
    if (evt.getActionCommand().equalsIgnoreCase(Messages.localize(unnamed.a.a(""))))
    {
    
      if (getPanel().availableList.getSelectedIndex() >= 0)
      {
        int[] ind = getPanel().availableList.getSelectedIndices();

        ArrayList avail = getPanel().available;
        HashMap map = getPanel().uploadContext.getProgressMap();
        for (int j = 0; j < ind.length; j++)
        {
          // Indices beyond the key list are skipped, so a model row with no matching key is not
          // copied.
          if (ind[j] < avail.size())
          {
            getPanel().selectedModel.addElement(map.get(avail.get(ind[j])));
            getPanel().pending.add(avail.get(ind[j]));
          }
        }
        // Selected indices are ascending, and each removal shifts later rows down. For selections
        // [0, 2], index 0 is removed, then 2 - 1 = 1; column counts every index, skipped ones
        // included.
        int column = 0;
        for (int j = 0; j < ind.length; j++)
        {
          int ni = ind[j];
          if (ni - column < getPanel().available.size())
          {
            getPanel().attachedModel.removeElementAt(ni - column);
            getPanel().available.remove(ni - column);
          }
          column++;
        }
      }
      else
      {
        JOptionPane.showMessageDialog(getPanel(), UploadMessages.message, AppConstants.title, 1);
      }
    }
    else if (evt.getActionCommand().equalsIgnoreCase(Messages.localize(unnamed.a.a(""))))
    {
    
      if (getPanel().attachedList.getSelectedIndex() >= 0)
      {
        int[] ind = getPanel().attachedList.getSelectedIndices();

        ArrayList avail = getPanel().available;
        ArrayList pend = getPanel().pending;
        HashMap map = getPanel().uploadContext.getProgressMap();
        for (int j = 0; j < ind.length; j++)
        {
          // No bounds check here: pend is indexed directly, relying on selectedModel and pending
          // having the same length.
          getPanel().attachedModel.addElement(map.get(pend.get(ind[j])));
          avail.add(pend.get(ind[j]));
        }
        int column = 0;
        for (int j = 0; j < ind.length; j++)
        {
          int ni = ind[j];
          // Removal uses the same shift as above, applied to selectedModel and pending together so
          // they stay aligned.
          getPanel().selectedModel.removeElementAt(ni - column);
          getPanel().pending.remove(ni - column);
          column++;
        }
      }
      else
      {
        JOptionPane.showMessageDialog(getPanel(), UploadMessages.message, AppConstants.title, 1);
      }
    } 
    this.log.debug(unnamed.a.a(""));
  }
}
