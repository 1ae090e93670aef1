/*
 * Builds and runs one Swing window for editing a profile. It holds plain text fields and four
 * JavaFX HTMLEditor instances, spread over seven cards of a CardLayout; side buttons jump to a
 * card and the First/Previous/Next/Last buttons step through them. Each field starts from values
 * inherited from Variables, which main asks JSONReader to fill before the frame is constructed.
 * Save All and Export copy each text field and the body of each editor back into those inherited
 * values, then queue JSONWriter.writeData or HTMLWriter.writeHTML on the event queue. The editors
 * are created on the JavaFX thread by Platform.runLater tasks and read back on that thread through
 * htmlText, which blocks the event thread until the read finishes.
 */
package dorbetia;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Desktop;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;
import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.application.Platform;
import javafx.embed.swing.JFXPanel;
import javafx.scene.Scene;
import javafx.scene.web.HTMLEditor;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

/**
 * Fields such as name, email, biog, imgString and imgExtension are not declared here; they come
 * from Variables and are the values that main loads, the fields start from, and Save All and
 * Export fill before calling the writers.
 */
public class MotherFrame extends Variables {

    /**
     * Set at the end of the constructor and used as the dialog parent inside the About label's
     * mouse listener, where this refers to the listener rather than the frame.
     */
    static JFrame mframe;
    /**
     * These four editors are assigned only inside Platform.runLater tasks. Save All and Export
     * read them through htmlText, on the JavaFX thread after those tasks.
     */
    HTMLEditor bioInfo;
    HTMLEditor eduInfo;
    HTMLEditor profInfo;
    HTMLEditor awardsInfo;

    /**
     * Creates new form MotherFrame
     */
    public MotherFrame() {
        // initComponents reads the inherited values to seed the text fields and editors, so they
        // must be loaded before this constructor runs; main does that load first.
        initComponents();
        // Assigned only after the components exist, so a dialog parented on mframe gets a built
        // frame.
        mframe = this;
    }

    /**
     * This method is called from within the constructor to initialize the
     * form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // The text fields receive their starting text here from the inherited values. Later
        // reassignment of those values does not reach the fields; only Save All and Export move
        // data between the two.
        Previous = new JButton();
        Next = new JButton();
        Last = new JButton();
        First = new JButton();
        SaveAll = new JButton();
        Export = new JButton();
        Preview = new JButton();
        Upload = new JButton();
        personalInfoButton = new JButton();
        pictureButton = new JButton();
        universityInfoButton = new JButton();
        eduInfoButton = new JButton();
        professionaExperienceButton = new JButton();
        biographyButton = new JButton();
        awardsButton = new JButton();
        mainPanel = new JPanel();
        panelBasic = new JPanel();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        jLabel6 = new JLabel();
        // Each field starts with its matching inherited value: initial here, then email, phone,
        // resume link and name below.
        initialField = new JTextField(initial);
        emailfield = new JTextField(email);
        phonefield = new JTextField(phone);
        jLabel8 = new JLabel();
        resumefield = new JTextField(resumelink);
        nameField = new JTextField(name);
        jLabel12 = new JLabel();
        panelBiography = new JPanel();
        jLabel22 = new JLabel();
        panelImage = new JPanel();
        imageup = new JLabel();
        imageupbtn = new JButton();
        panelUnivInfo = new JPanel();
        jLabel1 = new JLabel();
        desigfield = new JTextField(designation);
        jLabel2 = new JLabel();
        deptfield = new JTextField(dept);
        jLabel7 = new JLabel();
        jLabel9 = new JLabel();
        jLabel10 = new JLabel();
        jLabel11 = new JLabel();
        oroomfield = new JTextField(office);
        ohoursfield = new JTextField(officehours);
        univaddress = new JTextField(universityAddress);
        jLabel13 = new JLabel();
        univfield = new JTextField(university);
        panelEduInfo = new JPanel();
        jLabel23 = new JLabel();
        panelProfInfo = new JPanel();
        jLabel21 = new JLabel();
        panelAwards = new JPanel();
        jLabel24 = new JLabel();
        aboutButton = new JButton();

        // Closing the window ends the program without saving, because values leave the fields only
        // through Save All and Export. The window size is fixed, matching the fixed pixel
        // positions used by the absolute layouts below.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("My Synopsis");
        setResizable(false);

        // Each listener only forwards to the private handler of the same name, so behaviour is
        // changed in that handler and this wiring stays as is.
        Previous.setText("Previous");
        Previous.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                PreviousActionPerformed(evt);
            }
        });

        Next.setText("Next");
        Next.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                NextActionPerformed(evt);
            }
        });

        Last.setText("Last");
        Last.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                LastActionPerformed(evt);
            }
        });

        First.setText("First");
        First.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                FirstActionPerformed(evt);
            }
        });

        SaveAll.setText("Save All");
        SaveAll.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                SaveAllActionPerformed(evt);
            }
        });

        Export.setText("Export as HTML");
        Export.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                ExportActionPerformed(evt);
            }
        });

        Preview.setText("Preview Website");
        Preview.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                PreviewActionPerformed(evt);
            }
        });

        Upload.setText("Upload to FTP");
        Upload.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                UploadActionPerformed(evt);
            }
        });

        personalInfoButton.setText("PERSONAL INFORMATION");
        personalInfoButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                personalInfoButtonActionPerformed(evt);
            }
        });

        pictureButton.setText("PICTURE");
        pictureButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                pictureButtonActionPerformed(evt);
            }
        });

        universityInfoButton.setText("DESIGNATION AT UNIVERSITY");
        universityInfoButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                universityInfoButtonActionPerformed(evt);
            }
        });

        eduInfoButton.setText("EDUCATIONAL INFORMATION");
        eduInfoButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                eduInfoButtonActionPerformed(evt);
            }
        });

        professionaExperienceButton.setText("PROFESSIONAL EXPERIENCE");
        professionaExperienceButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                professionaExperienceButtonActionPerformed(evt);
            }
        });

        biographyButton.setText("BIOGRAPHY");
        biographyButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                biographyButtonActionPerformed(evt);
            }
        });

        awardsButton.setText("ACHIEVED AWARDS");
        awardsButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                awardsButtonActionPerformed(evt);
            }
        });

        // Cards are added below in this order: panelBasic, panelBiography, panelImage,
        // panelUnivInfo, panelEduInfo, panelProfInfo, panelAwards. CardLayout shows the first one
        // added at start, and First/Previous/Next/Last step through this order. The string given
        // with each add is the name the side buttons pass to show.
        mainPanel.setLayout(new CardLayout());

        // AbsoluteConstraints take x, y, width and height in pixels. On this card the labels sit
        // at x 30 and the fields at x 190, paired by y: 20 name, 80 initial, 150 email, 220 phone,
        // 300 resume link.
        panelBasic.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Font.BOLD is used for every field label.
        jLabel4.setFont(new Font("Calibri", Font.BOLD, 18)); // NOI18N
        jLabel4.setText("Faculty Initial:");
        panelBasic.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 80, 110, 40));

        jLabel5.setFont(new Font("Calibri", Font.BOLD, 18)); // NOI18N
        jLabel5.setText("Email Address:");
        panelBasic.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 150, 110, 40));

        jLabel6.setFont(new Font("Calibri", Font.BOLD, 18)); // NOI18N
        jLabel6.setText("Resume Link:");
        panelBasic.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 300, 130, 40));

        initialField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                initialFieldActionPerformed(evt);
            }
        });
        panelBasic.add(initialField, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 80, 200, 30));
        panelBasic.add(emailfield, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 150, 200, 30));

        phonefield.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                phonefieldActionPerformed(evt);
            }
        });
        panelBasic.add(phonefield, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 220, 200, 30));

        jLabel8.setFont(new Font("Calibri", Font.BOLD, 18)); // NOI18N
        jLabel8.setText("Phone Number:");
        panelBasic.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 220, 130, 40));
        panelBasic.add(resumefield, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 300, 380, 30));

        nameField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                nameFieldActionPerformed(evt);
            }
        });
        panelBasic.add(nameField, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 20, 200, 30));

        jLabel12.setFont(new Font("Calibri", Font.BOLD, 18)); // NOI18N
        jLabel12.setText("Full Name:");
        panelBasic.add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 20, 110, 40));

        mainPanel.add(panelBasic, "panelBasic");

        panelBiography.setLayout(new BorderLayout());

        // Constructing a JFXPanel starts the JavaFX runtime, which Platform.runLater needs, so
        // this panel must exist before the task below is queued. It is added without a constraint,
        // so BorderLayout places it in the centre.
        final JFXPanel bioPanel = new JFXPanel();
        panelBiography.add(bioPanel);

        // HTMLEditor has to be built on the JavaFX thread, so bioInfo stays null on the event
        // thread until this task runs. The task reads biog as it stands when it runs and sets the
        // scene last, so the editor already holds its text when shown.
        Platform.runLater(() -> {
            bioInfo = new HTMLEditor();
            
            // The editor is the root of its own Scene, so it is resized to fill the whole
            // JFXPanel.
            Scene bioScene = new Scene(bioInfo);
            bioInfo.setPrefHeight(245);
            bioInfo.setPrefWidth(245);
            bioInfo.setHtmlText(biog);
            bioPanel.setScene(bioScene);
        });

        // Font.BOLD | Font.ITALIC is used for the section headings.
        jLabel22.setFont(new Font("Arial", Font.BOLD | Font.ITALIC, 20)); // NOI18N
        jLabel22.setText("Biography:");
        // PAGE_START puts the heading above the editor, which occupies the centre region.
        panelBiography.add(jLabel22, BorderLayout.PAGE_START);

        mainPanel.add(panelBiography, "panelBiography");

        panelImage.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        try{
            // The catch takes any Exception, not only I/O failures, so a problem building the
            // stored image does not stop the frame from opening.
            imageup.setIcon(new ImageIcon(ImageProcess.toBufferedImage()));
        }catch(Exception exc){
            // Leave the label without an icon if no image can be loaded
        }
        // The label is a fixed 310 by 260 pixel box; ImageIcon does not scale the picture to fit
        // it.
        panelImage.add(imageup, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 40, 310, 260));

        imageupbtn.setText("Upload Image");
        imageupbtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                imageupbtnActionPerformed(evt);
            }
        });
        panelImage.add(imageupbtn, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 330, 110, 40));

        mainPanel.add(panelImage, "panelImage");

        // Rows on this card, by y: 30 designation, 100 department, 160 office room, 220 office
        // hours, 280 university name, 340 university address. A width of -1 in a label's
        // constraints leaves it at its preferred width.
        panelUnivInfo.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new Font("Calibri", Font.BOLD, 18)); // NOI18N
        panelUnivInfo.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 250, -1, 30));
        panelUnivInfo.add(desigfield, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 30, 270, 30));

        jLabel2.setFont(new Font("Calibri", Font.BOLD, 18)); // NOI18N
        jLabel2.setText("Designation:");
        panelUnivInfo.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 30, -1, 30));
        panelUnivInfo.add(deptfield, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 100, 270, 30));

        jLabel7.setFont(new Font("Calibri", Font.BOLD, 18)); // NOI18N
        jLabel7.setText("Department:");
        panelUnivInfo.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 100, -1, 30));

        jLabel9.setFont(new Font("Calibri", Font.BOLD, 18)); // NOI18N
        jLabel9.setText("University Address:");
        panelUnivInfo.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 340, -1, 30));

        jLabel10.setFont(new Font("Calibri", Font.BOLD, 18)); // NOI18N
        jLabel10.setText("Office Room:");
        panelUnivInfo.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 160, -1, 30));

        jLabel11.setFont(new Font("Calibri", Font.BOLD, 18)); // NOI18N
        jLabel11.setText("Office Hours:");
        panelUnivInfo.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 220, -1, 30));
        panelUnivInfo.add(oroomfield, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 160, 270, 30));
        panelUnivInfo.add(ohoursfield, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 220, 270, 30));

        univaddress.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                univaddressActionPerformed(evt);
            }
        });
        panelUnivInfo.add(univaddress, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 340, 370, 30));

        jLabel13.setFont(new Font("Calibri", Font.BOLD, 18)); // NOI18N
        jLabel13.setText("University Name:");
        panelUnivInfo.add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 280, -1, 30));

        univfield.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                univfieldActionPerformed(evt);
            }
        });
        panelUnivInfo.add(univfield, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 280, 270, 30));

        mainPanel.add(panelUnivInfo, "panelUnivInfo");

        panelEduInfo.setLayout(new BorderLayout());

        // As on the biography card, the JFXPanel exists before the task that gives it a scene, and
        // eduInfo stays null on the event thread until that task runs.
        final JFXPanel eduPanel = new JFXPanel();
        panelEduInfo.add(eduPanel);
        
        Platform.runLater(() -> {
            eduInfo = new HTMLEditor();
            
            Scene eduScene = new Scene(eduInfo);
            eduInfo.setPrefHeight(245);
            eduInfo.setPrefWidth(245);
            eduInfo.setHtmlText(education);
            eduPanel.setScene(eduScene);
        });

        jLabel23.setFont(new Font("Arial", Font.BOLD | Font.ITALIC, 20)); // NOI18N
        jLabel23.setText("Educational Information");
        panelEduInfo.add(jLabel23, BorderLayout.PAGE_START);

        mainPanel.add(panelEduInfo, "panelEduInfo");

        // Here the heading is added before the task is queued. The order does not matter because
        // the heading and the editor take different BorderLayout regions. profPanel is not
        // declared final but is never reassigned, so the lambda may capture it.
        JFXPanel profPanel = new JFXPanel();

        panelProfInfo.setLayout(new BorderLayout());
        panelProfInfo.add(profPanel);

        jLabel21.setFont(new Font("Arial", Font.BOLD | Font.ITALIC, 20)); // NOI18N
        jLabel21.setText("Your Professional Experience ( Keep Blank if None )");
        panelProfInfo.add(jLabel21, BorderLayout.PAGE_START);
        
        Platform.runLater(() -> {
            profInfo = new HTMLEditor();
            
            Scene profScene = new Scene(profInfo);
            profInfo.setPrefHeight(245);
            profInfo.setPrefWidth(245);
            profInfo.setHtmlText(professional);
            profPanel.setScene(profScene);
        });

        mainPanel.add(panelProfInfo, "panelProfInfo");
        panelProfInfo.getAccessibleContext().setAccessibleName("");

        panelAwards.setLayout(new BorderLayout());
        
        JFXPanel awardsPanel = new JFXPanel();
        panelAwards.add(awardsPanel);
        
        // The awards editor is seeded from the inherited awards value when this task runs, in the
        // same way as the other three editors.
        Platform.runLater(() -> {
            awardsInfo = new HTMLEditor();
            
            Scene awardsScene = new Scene(awardsInfo);
            awardsInfo.setPrefHeight(245);
            awardsInfo.setPrefWidth(245);
            awardsInfo.setHtmlText(awards);
            awardsPanel.setScene(awardsScene);
        });

        jLabel24.setFont(new Font("Arial", Font.BOLD | Font.ITALIC, 20)); // NOI18N
        jLabel24.setText("Awards Information ( Keep Blank if None )");
        panelAwards.add(jLabel24, BorderLayout.PAGE_START);
        
        mainPanel.add(panelAwards, "panelAwards");
        
        
        aboutButton.setText("About");
        aboutButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                aboutButtonActionPerformed(evt);
            }
        });

        // Horizontally, a column of side buttons starts 26 pixels from the left edge, followed by
        // an 18 pixel gap and mainPanel; below them is a row of nine buttons. The side-button
        // group is not resizable and each button may grow to Short.MAX_VALUE, so all seven take
        // the width of the widest one.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
            .addGroup(layout.createSequentialGroup()
                .addGap(26, 26, 26)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(eduInfoButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(universityInfoButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(personalInfoButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(pictureButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(professionaExperienceButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(biographyButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(awardsButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(First, GroupLayout.PREFERRED_SIZE, 61, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(Previous, GroupLayout.PREFERRED_SIZE, 81, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(Next, GroupLayout.PREFERRED_SIZE, 63, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(Last, GroupLayout.PREFERRED_SIZE, 67, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(SaveAll)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(Export)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(Preview)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(Upload)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(aboutButton)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Vertically, the side buttons stack with 18 pixel gaps beside mainPanel, which keeps its
        // preferred height. A gap of at least 33 pixels separates them from the bottom row, whose
        // buttons align on their text baseline.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addGap(26, 26, 26)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(mainPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(personalInfoButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(biographyButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(pictureButton, GroupLayout.PREFERRED_SIZE, 41, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(universityInfoButton, GroupLayout.PREFERRED_SIZE, 42, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(eduInfoButton, GroupLayout.PREFERRED_SIZE, 43, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(professionaExperienceButton, GroupLayout.PREFERRED_SIZE, 42, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(awardsButton, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 33, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE, false)
                    .addComponent(Previous, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(First, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(Next)
                    .addComponent(Last)
                    .addComponent(SaveAll)
                    .addComponent(Export)
                    .addComponent(Preview)
                    .addComponent(Upload)
                    .addComponent(aboutButton))
                .addContainerGap())
        );

        // pack sizes the window from preferred sizes, and because the window is not resizable it
        // keeps this size. The editor scenes may be attached after this, since their tasks run
        // later on the JavaFX thread.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void PreviousActionPerformed(ActionEvent evt) {//GEN-FIRST:event_PreviousActionPerformed
        // The cast holds because mainPanel's layout is set to a CardLayout in initComponents and
        // never replaced. previous wraps around: from panelBasic it shows panelAwards.
        CardLayout card = (CardLayout) mainPanel.getLayout();
        card.previous(mainPanel);
    }//GEN-LAST:event_PreviousActionPerformed

    private void pictureButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_pictureButtonActionPerformed
        CardLayout card = (CardLayout) mainPanel.getLayout();
        // The name must equal the one given when the card was added. CardLayout.show ignores an
        // unknown name and leaves the current card showing.
        card.show(mainPanel, "panelImage");
    }//GEN-LAST:event_pictureButtonActionPerformed

    /**
     * Pressing Enter in the field reaches this handler, which does nothing; typed text is read
     * only when Save All or Export runs.
     */
    private void initialFieldActionPerformed(ActionEvent evt) {//GEN-FIRST:event_initialFieldActionPerformed
    }//GEN-LAST:event_initialFieldActionPerformed

    private void universityInfoButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_universityInfoButtonActionPerformed
        CardLayout card = (CardLayout) mainPanel.getLayout();
        card.show(mainPanel, "panelUnivInfo");

    }//GEN-LAST:event_universityInfoButtonActionPerformed

    private void personalInfoButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_personalInfoButtonActionPerformed
        CardLayout card = (CardLayout) mainPanel.getLayout();
        card.show(mainPanel, "panelBasic");
    }//GEN-LAST:event_personalInfoButtonActionPerformed

    /**
     * Enter in the university address field likewise ends here with no effect.
     */
    private void univaddressActionPerformed(ActionEvent evt) {//GEN-FIRST:event_univaddressActionPerformed
    }//GEN-LAST:event_univaddressActionPerformed

    private void FirstActionPerformed(ActionEvent evt) {//GEN-FIRST:event_FirstActionPerformed
        CardLayout card = (CardLayout) mainPanel.getLayout();
        // first shows panelBasic, the card added first.
        card.first(mainPanel);
    }//GEN-LAST:event_FirstActionPerformed

    private void LastActionPerformed(ActionEvent evt) {//GEN-FIRST:event_LastActionPerformed
        CardLayout card = (CardLayout) mainPanel.getLayout();
        // last shows panelAwards, the card added last.
        card.last(mainPanel);
    }//GEN-LAST:event_LastActionPerformed

    private void NextActionPerformed(ActionEvent evt) {//GEN-FIRST:event_NextActionPerformed
        CardLayout card = (CardLayout) mainPanel.getLayout();
        // next wraps around: from panelAwards it returns to panelBasic.
        card.next(mainPanel);
    }//GEN-LAST:event_NextActionPerformed

    private void univfieldActionPerformed(ActionEvent evt) {//GEN-FIRST:event_univfieldActionPerformed
    }//GEN-LAST:event_univfieldActionPerformed

    private void eduInfoButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_eduInfoButtonActionPerformed
        CardLayout card = (CardLayout) mainPanel.getLayout();
        card.show(mainPanel, "panelEduInfo");
    }//GEN-LAST:event_eduInfoButtonActionPerformed

    private void imageupbtnActionPerformed(ActionEvent evt) {//GEN-FIRST:event_imageupbtnActionPerformed
        // With a null parent, the chooser dialog is not tied to this frame.
        JFileChooser choose = new JFileChooser();

        // Cancelling or closing the chooser, or an error result, returns here before anything
        // changes. imgExtension, imgString and the shown picture keep their values.
        if (choose.showOpenDialog(null) != JFileChooser.APPROVE_OPTION || choose.getSelectedFile() == null) {
            return;
        }
        // path locates the file for reading and display, while filename, the last name segment, is
        // used only to find the extension.
        String path = choose.getSelectedFile().getPath();
        String filename = choose.getSelectedFile().getName();
        // For example, "photo.JPG" gives ".JPG" here and "JPG" after the next line; the case is
        // kept as typed. A name without a dot is taken whole.
        imgExtension = filename.substring(Math.max(filename.lastIndexOf("."), 0), filename.length());
        imgExtension = imgExtension.replace(".", "");
        try {
            // imgString and imgExtension are inherited values set by this handler. A failed read
            // is only logged, and imgString keeps what it held before.
            imgString = ImageProcess.toImageString(path);
        } catch (IOException ex) {
            Logger.getLogger(MotherFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
        // The preview loads straight from the chosen path, so the picture changes even when the
        // read above failed.
        imageup.setIcon(new ImageIcon(path));
    }//GEN-LAST:event_imageupbtnActionPerformed

    private void PreviewActionPerformed(ActionEvent evt) {//GEN-FIRST:event_PreviewActionPerformed
        // Nothing is copied from the fields or editors before this call. Edits made since the last
        // Save All or Export are not yet in the inherited values when it runs.
        PreviewPage.mySitePreview();
    }//GEN-LAST:event_PreviewActionPerformed

    private void SaveAllActionPerformed(ActionEvent evt) {//GEN-FIRST:event_SaveAllActionPerformed
        // The same copy sequence appears in ExportActionPerformed. A new field must be added to
        // both, so that saving and exporting see the same values.
        name = nameField.getText();
        initial = initialField.getText();
        email = emailfield.getText();
        phone = phonefield.getText();
        resumelink = resumefield.getText();

        // Strip the editor's html/body wrapper, keeping only the body content
        biog = htmlText(() -> bioInfo);
        // replace is literal and removes every occurrence. For example, <html
        // dir="ltr"><head></head><body contenteditable="true"><p>Hi</p></body></html> becomes
        // <p>Hi</p> after these three lines; a wrapper written differently is left in place.
        biog = biog.replace("<html dir=\"ltr\"><head></head>", "");
        biog = biog.replace("<body contenteditable=\"true\">", "");
        biog = biog.replace("</body></html>", "");

        designation = desigfield.getText();
        dept = deptfield.getText();
        office = oroomfield.getText();
        officehours = ohoursfield.getText();
        university = univfield.getText();
        universityAddress = univaddress.getText();

        // The supplier reads eduInfo only when it runs on the JavaFX thread, after the creation
        // task. It therefore sees the editor rather than the null the event thread may hold.
        education = htmlText(() -> eduInfo);
        education = education.replace("<html dir=\"ltr\"><head></head>", "");
        education = education.replace("<body contenteditable=\"true\">", "");
        education = education.replace("</body></html>", "");

        professional = htmlText(() -> profInfo);
        professional = professional.replace("<html dir=\"ltr\"><head></head>", "");
        professional = professional.replace("<body contenteditable=\"true\">", "");
        professional = professional.replace("</body></html>", "");

        awards = htmlText(() -> awardsInfo);
        awards = awards.replace("<html dir=\"ltr\"><head></head>", "");
        awards = awards.replace("<body contenteditable=\"true\">", "");
        awards = awards.replace("</body></html>", "");

        // The JSON write is queued on the event queue and runs only after this handler returns.
        // "Saved Successfully." is shown only once the write has succeeded.
        EventQueue.invokeLater(() -> {
            try {
                // This runs later on the same event thread, after the handler has filled all the
                // inherited values, so the write sees the finished copy.
                JSONWriter.writeData();
                JOptionPane.showMessageDialog(this, "Saved Successfully.");
            } catch (IOException ex) {
                // Only IOException is caught here, and unlike Export the failure is not logged.
                JOptionPane.showMessageDialog(this, "Some Error Occured. Please Try Again.");
            }
        });
    }//GEN-LAST:event_SaveAllActionPerformed

    private void ExportActionPerformed(ActionEvent evt) {//GEN-FIRST:event_ExportActionPerformed
        // Export repeats the Save All copy so the HTML is built from what is on screen. It never
        // calls JSONWriter, so exporting alone does not update the saved data.
        name = nameField.getText();
        initial = initialField.getText();
        email = emailfield.getText();
        phone = phonefield.getText();
        resumelink = resumefield.getText();

        // Strip the editor's html/body wrapper, keeping only the body content
        biog = htmlText(() -> bioInfo);
        biog = biog.replace("<html dir=\"ltr\"><head></head>", "");
        biog = biog.replace("<body contenteditable=\"true\">", "");
        biog = biog.replace("</body></html>", "");

        designation = desigfield.getText();
        dept = deptfield.getText();
        office = oroomfield.getText();
        officehours = ohoursfield.getText();
        university = univfield.getText();
        universityAddress = univaddress.getText();

        education = htmlText(() -> eduInfo);
        education = education.replace("<html dir=\"ltr\"><head></head>", "");
        education = education.replace("<body contenteditable=\"true\">", "");
        education = education.replace("</body></html>", "");

        professional = htmlText(() -> profInfo);
        professional = professional.replace("<html dir=\"ltr\"><head></head>", "");
        professional = professional.replace("<body contenteditable=\"true\">", "");
        professional = professional.replace("</body></html>", "");

        awards = htmlText(() -> awardsInfo);
        awards = awards.replace("<html dir=\"ltr\"><head></head>", "");
        awards = awards.replace("<body contenteditable=\"true\">", "");
        awards = awards.replace("</body></html>", "");

        EventQueue.invokeLater(() -> {
            try {
                // The value returned by HTMLWriter.writeHTML is shown as the dialog text. An
                // IOException is logged and reported with the error message.
                JOptionPane.showMessageDialog(this, HTMLWriter.writeHTML());
            } catch (IOException ex) {
                Logger.getLogger(MotherFrame.class.getName()).log(Level.SEVERE, null, ex);
                JOptionPane.showMessageDialog(this, "Some Error Occured. Please Try Again.");
            }
        });

    }//GEN-LAST:event_ExportActionPerformed

    /**
     * FTPUploader.display opens the upload step. An IOException from it is logged and reported
     * with the error message.
     */
    private void UploadActionPerformed(ActionEvent evt) {//GEN-FIRST:event_UploadActionPerformed
        try {
            // Nothing is copied from the fields or editors before this call.
            FTPUploader.display();
        } catch (IOException ex) {
            Logger.getLogger(MotherFrame.class.getName()).log(Level.SEVERE, null, ex);
            JOptionPane.showMessageDialog(this, "Some Error Occured. Please Try Again.");
        }
    }//GEN-LAST:event_UploadActionPerformed

    private void professionaExperienceButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_professionaExperienceButtonActionPerformed
        CardLayout card = (CardLayout) mainPanel.getLayout();
        card.show(mainPanel, "panelProfInfo");
    }//GEN-LAST:event_professionaExperienceButtonActionPerformed

    private void awardsButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_awardsButtonActionPerformed
        CardLayout card = (CardLayout) mainPanel.getLayout();
        card.show(mainPanel, "panelAwards");
    }//GEN-LAST:event_awardsButtonActionPerformed

    private void biographyButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_biographyButtonActionPerformed
        CardLayout card = (CardLayout) mainPanel.getLayout();
        card.show(mainPanel, "panelBiography");
    }//GEN-LAST:event_biographyButtonActionPerformed

    private void phonefieldActionPerformed(ActionEvent evt) {//GEN-FIRST:event_phonefieldActionPerformed
    }//GEN-LAST:event_phonefieldActionPerformed

    private void nameFieldActionPerformed(ActionEvent evt) {//GEN-FIRST:event_nameFieldActionPerformed
    }//GEN-LAST:event_nameFieldActionPerformed

    private void aboutButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_aboutButtonActionPerformed
        // JLabel renders text starting with <html> as HTML, but the anchor is only styled; the
        // click is handled by the mouse listener added below.
        String msg = "<html> <br> <b> My Synopsis </b> - A Simple Faculty Profile Builder <br> <br>"
                + " A CSE215 ( Object Oriented Programming ) Project, North South University <br> <br>"
                + " Copyright © 2016 Jane Doe ( jane.doe@mail.example ) <br> "
                + " <br> Licensed Under MIT License <br> <br>"
                + " GitHub Link: <a href=\"https://projects.example/my-synopsis\"> https://projects.example/my-synopsis </a></html>";

        JLabel label = new JLabel(msg);
        // A click anywhere on the label, not only on the anchor text, tries to open the same
        // address in the default browser.
        label.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                try {
                    Desktop.getDesktop().browse(new URI("https://projects.example/my-synopsis"));
                } catch (URISyntaxException | IOException ex) {
                    // mframe is the parent here because this refers to the MouseAdapter, not the
                    // frame.
                    JOptionPane.showMessageDialog(mframe, "Can't Open URL");
                }
            }
        });
        // DEFAULT_OPTION gives a single OK button and the returned choice is ignored. The dialog
        // serves as a plain message box holding the clickable label.
        JOptionPane.showConfirmDialog(this, label, "About - My Synopsis", JOptionPane.DEFAULT_OPTION);
    }//GEN-LAST:event_aboutButtonActionPerformed

    /**
     * Reads an editor's text on the JavaFX thread, after the task that creates the editor, so a
     * press before the editors are built waits for them.
     */
    private static String htmlText(Supplier<HTMLEditor> editor) {
        // supplyAsync with Platform::runLater as its executor queues the read on the JavaFX
        // thread, behind the editor-creation tasks queued earlier. join blocks the calling thread,
        // here the event thread, until the text is back. A failure inside the read surfaces from
        // join as an unchecked CompletionException.
        return CompletableFuture.supplyAsync(() -> editor.get().getHtmlText(), Platform::runLater).join();
    }

    /**
     * Loads the saved profile into the shared values, which seed the fields, then shows the frame.
     */
    public static void main(String args[]) {
        try {
            // A failed load is only logged; the frame still opens, seeded with whatever the
            // inherited values already hold.
            JSONReader.readData();
        } catch (IOException ex) {
            Logger.getLogger(MotherFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
        // The frame is built on the event thread, as Swing requires, and the first JFXPanel it
        // creates starts the JavaFX runtime from there.
        EventQueue.invokeLater(() -> new MotherFrame().setVisible(true));
    }



    // Variables declaration//GEN-BEGIN:variables
    private JButton Export;
    private JButton First;
    private JButton Last;
    private JButton Next;
    private JButton Preview;
    private JButton Previous;
    private JButton SaveAll;
    private JButton Upload;
    private JButton aboutButton;
    private JButton awardsButton;
    private JButton biographyButton;
    private JTextField deptfield;
    private JTextField desigfield;
    private JButton eduInfoButton;
    private JTextField emailfield;
    /**
     * Shows the stored image at start, and the file last chosen with Upload Image after that.
     */
    private JLabel imageup;
    private JButton imageupbtn;
    private JTextField initialField;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel2;
    private JLabel jLabel21;
    private JLabel jLabel22;
    private JLabel jLabel23;
    private JLabel jLabel24;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    /**
     * Holds the seven cards; each navigation handler casts its layout to CardLayout.
     */
    private JPanel mainPanel;
    /**
     * Its text becomes the inherited name value when Save All or Export runs.
     */
    private JTextField nameField;
    private JTextField ohoursfield;
    private JTextField oroomfield;
    private JPanel panelAwards;
    private JPanel panelBasic;
    private JPanel panelBiography;
    private JPanel panelEduInfo;
    private JPanel panelImage;
    private JPanel panelProfInfo;
    private JPanel panelUnivInfo;
    private JButton personalInfoButton;
    private JTextField phonefield;
    private JButton pictureButton;
    private JButton professionaExperienceButton;
    private JTextField resumefield;
    private JTextField univaddress;
    private JButton universityInfoButton;
    private JTextField univfield;
    // End of variables declaration//GEN-END:variables
}
