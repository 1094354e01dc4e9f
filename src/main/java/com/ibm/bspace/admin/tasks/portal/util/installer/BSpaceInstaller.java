/*
 * A Swing window collects a folder of PAK files and a WAS home directory, then runs Installer on a
 * background thread. A second thread shows progress in a label. Each component is built lazily by
 * its getter, and getJFrame builds the whole window through getJContentPane on its first call. The
 * two threads never talk directly. They share the static StatusMarker fields and the enabled state
 * of the install button: the install thread sets or keeps StatusMarker.done and re-enables the
 * button on failure. The status thread polls both until one changes.
 */
package com.ibm.bspace.admin.tasks.portal.util.installer;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.filechooser.FileSystemView;

public class BSpaceInstaller {

	private JFrame jFrame = null;
	private JPanel jContentPane = null;
	private JLabel pakFolder = null;
	private JTextField jTextField = null;
	private JLabel wasHomeLabel = null;
	private JTextField wasHomeField = null;
	private JButton jButton = null;
	private JLabel jFinishedLabel = null;
	private JTextPane jTextPane = null;
	private JTextPane noteTextPane = null;
	private JButton exitButton = null;

	/**
	 * This method initializes jFrame
	 * 
	 * @return javax.swing.JFrame
	 */
	private JFrame getJFrame() {
		// Built once; later calls, including repaints from the worker threads, return the same
		// frame.
		if (jFrame == null) {
			jFrame = new JFrame();
			jFrame.setSize(new Dimension(599, 361));
			jFrame.setTitle("Ad-Hoc Installer for BSpace v7 on Portal (Internal Use only)");
			jFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			jFrame.setContentPane(getJContentPane());
			// Closing the window calls System.exit, which also ends any install thread that is
			// still running.
			jFrame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				}
			});
		}
		return jFrame;
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			// The finished label starts hidden (see the end of this method) until the install
			// thread makes it visible.
			jFinishedLabel = new JLabel();
			jFinishedLabel.setBounds(new Rectangle(31, 224, 515, 45));
			jFinishedLabel.setFont(new Font("Dialog", Font.PLAIN, 10));
			jFinishedLabel.setText("  Install finished");
			wasHomeLabel = new JLabel();
			wasHomeLabel.setBounds(new Rectangle(16, 103, 168, 24));
			wasHomeLabel.setText(" Portal's WAS Home");
			wasHomeLabel.setName("pakFolder");
			pakFolder = new JLabel();
			pakFolder.setBounds(new Rectangle(16, 59, 168, 26));
			pakFolder.setName("pakFolder");
			pakFolder.setText(" Folder containing PAK files");
			jContentPane = new JPanel();
			// With no layout manager, every component is placed by its setBounds pixel rectangle
			// inside the 599x361 frame.
			jContentPane.setLayout(null);
			jContentPane.add(pakFolder, null);
			jContentPane.add(getJTextField(), null);
			jContentPane.add(wasHomeLabel, null);
			jContentPane.add(getWasHomeField(), null);
			jContentPane.add(getJButton(), null);
			jContentPane.add(jFinishedLabel, null);
			jContentPane.add(getJTextPane(), null);
			jContentPane.add(getNoteTextPane(), null);
			jContentPane.add(getExitButton(), null);
		
			jFinishedLabel.setVisible(false);
				
		}
		return jContentPane;
	}

	/**
	 * This method initializes jTextField
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextField() {
		if (jTextField == null) {
			jTextField = new JTextField();
			jTextField.setBounds(new Rectangle(193, 59, 378, 27));
			jTextField.setText("c:\\tmp");
			// Clicking the field opens a directory chooser. A cancelled dialog returns the literal
			// "CANCEL", and the field keeps its contents.
			jTextField.addMouseListener(new java.awt.event.MouseAdapter() {
				public void mouseClicked(java.awt.event.MouseEvent e)
				{
					String filePath = promptForDir("Select PAK folder");
					System.out.println("PAK folder ="+filePath);
					if (!"CANCEL".equals(filePath)) jTextField.setText(filePath);
				}
			});
		}
		return jTextField;
	}

	/**
	 * This method initializes wasHomeField
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getWasHomeField() {
		if (wasHomeField == null) {
			wasHomeField = new JTextField();
			wasHomeField.setBounds(new Rectangle(193, 103, 377, 24));
			wasHomeField.setText("c:\\ibm\\mywas");
		}
		// Clicking opens the same directory chooser as the PAK field, and a chosen path replaces
		// the WAS home text.
		wasHomeField.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseClicked(java.awt.event.MouseEvent e)
			{
				String filePath = promptForDir("Select PAK folder");
				System.out.println("PAK folder ="+filePath);
				if (!"CANCEL".equals(filePath)) wasHomeField.setText(filePath);
			}
		});
		return wasHomeField;
	}

	/**
	 * This method initializes jButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJButton() {
		if (jButton == null) {
			jButton = new JButton();
			jButton.setBounds(new Rectangle(195, 135, 190, 44));
			jButton.setFont(new Font("Microsoft Sans Serif", Font.PLAIN, 18));
			jButton.setText("Install BSpace");
			jButton.addMouseListener(new java.awt.event.MouseAdapter() {
				public void mouseClicked(java.awt.event.MouseEvent e)
				{
					System.out.println("mouseClicked()");
					// The button stays disabled while an install runs.
					if (!jButton.isEnabled()) return;
					// Disabling here also starts the status thread's loop, which keeps polling
					// only while this button is disabled.
					jButton.setEnabled(false);
					// The field texts are copied now, in the order Installer.main expects: PAK
					// folder first, then WAS home.
					String[] args = new String[]{jTextField.getText(), wasHomeField.getText()};
					try {
						jContentPane.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

						(new BSpaceInstaller.MyLauncher()).start(); /* Status updater */
						BSpaceInstaller.this.getJFrame().repaint(100l);
						
						(new BSpaceInstaller.MyLauncher2(args)).start(); /* Installation */
						// The note about the follow-up AdminTasks appears as soon as the install
						// starts, whatever its outcome.
						getNoteTextPane().setVisible(true);
						// start returns at once, so the cursor is reset almost immediately; the
						// install thread sets the wait cursor again on its own thread.
						jContentPane.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}
			});
		}
		return jButton;
	}

	/**
	 * Shows a modal directories-only chooser that starts in the process working directory. It
	 * returns the absolute path on approval, or "CANCEL" for any other chooser result. It returns
	 * null if the chooser is approved with no selected file. The new JFrame serves only as the
	 * dialog's parent and is never shown.
	 */
	protected static String promptForDir(String title)
	{
		String locationOfDisks = null;
			JFrame jFrame = new JFrame();

			FileSystemView fileSystemView = FileSystemView.getFileSystemView();
			fileSystemView.getRoots();

			JFileChooser jFileChooser = new JFileChooser();
			jFileChooser.setCurrentDirectory(new java.io.File("."));
			jFileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			jFileChooser.setDialogTitle(title);

			int returnVal = jFileChooser.showOpenDialog(jFrame);

			if (returnVal == JFileChooser.APPROVE_OPTION) {
				File selectedFile = jFileChooser.getSelectedFile();

				if (selectedFile != null) {
					File absoluteFile = selectedFile.getAbsoluteFile();
					locationOfDisks = absoluteFile.getAbsolutePath();
				}
			} else {
				locationOfDisks = "CANCEL";
			}
		

		
		return locationOfDisks;
	}
	
	
	/**
	 * This method initializes jTextPane
	 * 
	 * @return javax.swing.JTextPane
	 */
	private JTextPane getJTextPane() {
		if (jTextPane == null) {
			jTextPane = new JTextPane();
			jTextPane.setBounds(new Rectangle(14, 3, 569, 39));
			jTextPane.setText("** Use only on Portal with WAS 6.1.0.25 ** Backing up portal profile before install is recommended. **  Download the .pak files from GSA to a local folder **");
			// A read-only banner across the top of the window.
			jTextPane.setEditable(false);
		}
		return jTextPane;
	}

	/**
	 * This method initializes noteTextPane
	 * 
	 * @return javax.swing.JTextPane
	 */
	private JTextPane getNoteTextPane() {
		if (noteTextPane == null) {
			noteTextPane = new JTextPane();
			noteTextPane.setBounds(new Rectangle(9, 275, 561, 45));
			noteTextPane.setText("After running this installer, you will need to run two AdminTasks - 'installBusinesSpaceOnPortal' and 'configureBusinessSpaceOnPortal'");
			// Hidden until the install button is clicked.
			noteTextPane.setVisible(false);
			noteTextPane.setBackground(SystemColor.activeCaptionText);
			noteTextPane.setFont(new Font("Microsoft Sans Serif", Font.PLAIN, 12));
			noteTextPane.setEditable(false);
		}
		return noteTextPane;
	}

	/**
	 * This method initializes exitButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getExitButton() {
		if (exitButton == null) {
			exitButton = new JButton();
			exitButton.setBounds(new Rectangle(404, 135, 142, 41));
			exitButton.setFont(new Font("Microsoft Sans Serif", Font.PLAIN, 18));
			exitButton.setText("Exit");
			exitButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Ends the JVM at once, even in the middle of an install.
					System.exit(0);
				}
			});
			
		}
		return exitButton;
	}

	/**
	 * The first getJFrame call builds every component before the frame is shown.
	 */
	public static void main(String[] args) {
		BSpaceInstaller b = new BSpaceInstaller();
		b.getJFrame().setVisible(true);
	}

	/**
	 * The status thread: it mirrors StatusMarker.currentFile into the finished label.
	 */
	class MyLauncher extends Thread{

		/**
		 * Sleeps one second so the install thread has started, then keeps copying
		 * StatusMarker.currentFile into the label until StatusMarker.done becomes true, or until
		 * a failed install enables the button again.
		 */
		public void run()
		{
			jButton.setText("Installing ...");
			try {
				Thread.sleep(1000);

				// The loop has no pause between passes. The FileUtilities methods
				// getFilesFromDirectory and createDirectory set currentFile, so the label follows
				// whichever file or directory they last touched.
				while(!StatusMarker.done && !jButton.isEnabled())
				{
					jFinishedLabel.setText("Installing "+StatusMarker.currentFile);
					getJFrame().repaint();
				}


			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			// done is true only after a complete install, so a run that set the button enabled
			// again ends on "Install Failed".
			jFinishedLabel.setText(StatusMarker.done ? "Install Finished" : "Install Failed");
			getJFrame().repaint(100l);

			
		}

	}
	
	
	/**
	 * The install thread runs Installer.main with the two field values.
	 */
	class MyLauncher2 extends Thread{

		private String[] args=null;

		public MyLauncher2(String[] args)
		{
			this.args = args;
		}

		/**
		 * Runs the installer on this thread. The green success styling is applied only if
		 * Installer.main returns without throwing and the install has completed.
		 */
		public void run()
		{
			try
			{
				jFinishedLabel.setText("Installing ...");
				jFinishedLabel.setVisible(true);
				jButton.setText("Installing ...");
				jContentPane.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// args always has two elements here, so the usage branch is reached only on a
				// RuntimeException. Checked exceptions from the install go to the catch below.
				Installer.main(args);
				// Installer.main only prints its usage text when the install stops on a runtime error.
				if (!StatusMarker.done) {
					// A failure that Installer.main swallowed goes to the same failure handling as
					// one it threw.
					throw new Exception("The install did not complete");
				}

				jFinishedLabel.setText("Install Finished");
				jButton.setText("Install Finished");
				jFinishedLabel.setForeground(Color.GREEN);
				jFinishedLabel.setFont(new Font("Dialog", Font.PLAIN, 18));
				// StatusMarker.done is never reset. After a success the button stays disabled, so
				// no second run starts in this process.
				StatusMarker.currentFile ="Install was Successfull!";
				jContentPane.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				getJFrame().repaint();
			}
			catch(Exception e)
			{
				e.printStackTrace();
				// The status thread then stops and shows the failure; the button allows another try.
				jFinishedLabel.setForeground(Color.RED);
				jButton.setText("Install BSpace");
				jContentPane.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				jButton.setEnabled(true);
			}
			

			
		}
			
		
		
		
	}
	
}
