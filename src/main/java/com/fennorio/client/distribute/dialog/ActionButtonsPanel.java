/*
 * Builds the horizontal row of buttons for the distribution dialog: two small buttons on the left
 * and a right-aligned cancel/send pair. The constructor picks an activity string from
 * user.getMaxRows() and creates one UserTableHandler with it. It registers that handler on all
 * four buttons, each with its own action command. clickSend and clickCancel fire the send and
 * cancel buttons from code as if the user had pressed them.
 */
package com.fennorio.client.distribute.dialog;

import com.fennorio.client.records.RecordSet;
import com.fennorio.client.messages.Messages;
import com.fennorio.client.login.WrapperPanel;
import com.fennorio.client.transfer.model.ClientSession;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.BoxLayout;

import org.apache.log4j.Logger;

import unnamed.StringDecoder;

public class ActionButtonsPanel extends WrapperPanel{
    ArrayList items;
    private Logger log = Logger.getLogger(getClass()) ;
    DistributionPanel parent;
    private JButton sendButton;
    private JButton cancelButton;
    RecordSet dataSource;
    UserTableHandler listener;
    ClientSession user;

    public UserTableHandler getListener() {
        return listener;
    }

    public ActionButtonsPanel(DistributionPanel distributionPanel, RecordSet data, ArrayList items, ClientSession user) {
        log.debug(StringDecoder.decode(""));
        this.parent = distributionPanel;
        this.items = items;
        this.user = user;

        this.dataSource = data;
        // This default activity is replaced below for the two special values, passed to the
        // handler, and tested again at the end to decide whether send is shown.
        String activity = StringDecoder.decode("");
        // modes 1 and 7 use a different activity
        if(user.getMaxRows() == 1 || user.getMaxRows() == 7){
            activity = StringDecoder.decode("");
        }
        // one handler serves every button on this panel
        setListener(new UserTableHandler(this, activity));
        // BoxLayout ignores the constraint strings passed to add, so only the order of the add
        // calls sets the left-to-right order: r, then st, then the cancel/send panel.
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        JButton r = new JButton(Messages.localize(StringDecoder.decode("")));
        r.setPreferredSize(new Dimension(110, 16));
        JButton st = new JButton(parent.title);
        st.setPreferredSize(new Dimension(110, 16));
        st.setActionCommand(StringDecoder.decode(""));
        r.setActionCommand(StringDecoder.decode(""));
        add(r, StringDecoder.decode(""));
        add(st,StringDecoder.decode(""));
        st.addActionListener(getListener());
        r.addActionListener(getListener());


        setBackground(Color.WHITE);

        cancelButton = new JButton(Messages.localize(StringDecoder.decode("")));
        cancelButton.setPreferredSize(new Dimension(170, 21));
        cancelButton.setActionCommand(StringDecoder.decode(""));
        cancelButton.addActionListener(getListener());

        sendButton = new JButton(Messages.localize(StringDecoder.decode("")));
        sendButton.setPreferredSize(new Dimension(170, 21));
        sendButton.setActionCommand(StringDecoder.decode(""));
        sendButton.addActionListener(getListener());
        JPanel sportPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
        sportPanel.add(cancelButton);
        sportPanel.add(sendButton);
        sportPanel.setBackground(Color.WHITE);


        add(sportPanel, StringDecoder.decode(""));
        // When the chosen activity equals the value tested here, send is hidden but still built
        // and wired to the handler, so clickSend always has a non-null button to press.
        if(activity.equals(StringDecoder.decode(""))){
            sendButton.setVisible(false);
        }
        log.debug(StringDecoder.decode(""));
    }

    public void setListener(UserTableHandler listener) {
        this.listener = listener;
    }

    public DistributionPanel getDistributionPanel() {
        return parent;
    }

    public void clickSend(){
        sendButton.doClick();
    }
    public void clickCancel(){
        cancelButton.doClick();
    }
}
