/*
 * Builds and runs the main window of a Smith chart calculator. A left-hand column of titled
 * control groups sits beside a SmithCanvas2 that draws the chart. All chart state lives in that
 * canvas: the point list, the selected index and its visibility flag, Z0, the SWR, rotated and
 * real-part circles, and the angle and reference cursors. Each handler here parses text fields,
 * changes that canvas state, rewrites any fields derived from it and then calls repaint. Point
 * actions first check getShowSelected() and then index getPoints() with getIndexSelected(), so
 * both must be kept consistent whenever points are added or removed. main applies the Windows look
 * and feel when it is installed and opens the window on the event thread.
 */
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.HierarchyBoundsListener;
import java.awt.event.HierarchyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;
import javax.swing.filechooser.FileNameExtensionFilter;

public class SmithChartForm extends javax.swing.JFrame
{
  /**
   * Shared formatter taken from Constants. Only the reference is copied, so every
   * setDecimalFormatSymbols call in this class changes the formatter that all other users of
   * Constants.df see as well.
   */
  static final DecimalFormat df = Constants.df;
  /**
   * Bundle reference from Constants. initComponents loads its labels and tooltips through its own
   * ResourceBundle.getBundle("Bundle") call instead.
   */
  static final ResourceBundle rb = Constants.rb;

  /**
   * Dialog texts: jibberish after a NumberFormatException from any numeric field, noPointSelected
   * when a point-based action runs with no visible selection, and errorIntersecting when the
   * rotated and real-part circles do not meet.
   */
  static final String jibberish = Constants.jibberish;
  static final String noPointSelected = Constants.noPointSelected;
  static final String errorIntersecting = Constants.errorIntersecting;

  /**
   * Instance reference to the symbol object held in Constants. The constructor edits it in place
   * and installs it on df, so the '.' decimal and ' ' grouping apply to every field this window
   * formats.
   */
  DecimalFormatSymbols symbols = Constants.symbols;

  /**
   * Order matters here. Components come first, because every field used below is created in
   * initComponents. The number symbols come next, so that the first df.format calls already print
   * a '.' decimal. Only then are the text fields filled from the canvas's current cursors, Z0,
   * rotated circle and SWR circle.
   */
  public SmithChartForm()
  {
    initComponents();
    // Puts the canvas at its initial scale before any handler reads getScale(). The zoom field
    // keeps the bundle's initial text until a wheel move or a reset rewrites it with a percentage.
    smithCanvas.resetZoom();
    symbols.setDecimalSeparator('.');
    symbols.setGroupingSeparator(' ');
    df.setDecimalFormatSymbols(symbols);
    // Both cursor fields show the angle cursor's offset from the reference cursor, not its
    // absolute position. The same pair of format calls is repeated in every handler that moves
    // either cursor, so the fields stay in step with the drawn cursors.
    txt_Cursor_WTG.setText(df.format(smithCanvas.getAngCursor().getAngleToRefWTG(smithCanvas.getRefCursor())));
    txt_Cursor_WTL.setText(df.format(smithCanvas.getAngCursor().getAngleToRefWTL(smithCanvas.getRefCursor())));
    txt_Z0.setText(df.format(smithCanvas.getZ0()));
    txt_ROT.setText(df.format(smithCanvas.getRotCircle().getRotatedCircleWTL()));
    txtSWR.setText(df.format(smithCanvas.getSWRCircle().getSWR()));
    // JComboBox.setSelectedIndex fires the combo's action listener. That runs
    // comboAddPointActionPerformed for "Z", which sets the entry labels and pre-fills txtAdd1 with
    // the formatted Z0. It therefore has to come after the symbols above are installed.
    comboAddPoint.setSelectedIndex(0);
    // The toggle mirrors the canvas's current flag, so the button's pressed state and the drawing
    // agree before the user touches it.
    bShowComponents.setSelected(smithCanvas.getShowComponents());
    // Gives the canvas the frame's background colour so the chart area blends with the surrounding
    // panels.
    smithCanvas.setBackground(this.getBackground());
    setSWRTXT();
    // Opens with an empty point list. Each handler that later adds a point sets the selected index
    // and the selection flag itself.
    smithCanvas.clearPoints();
    smithCanvas.repaint();
  }
  /**
   * Rewrites the SWR field from the SWR circle. Handlers that change the circle's radius through
   * setR call this so that the field matches the circle that is drawn.
   */
  private void setSWRTXT()
  {
    txtSWR.setText(df.format(smithCanvas.getSWRCircle().getSWR()));
  }
  /**
   * Creates every widget and wires each event to its private handler. It lays out six titled
   * control groups inside pControl, and the chart with its zoom and navigation row inside pSmith.
   * It then builds the File and Help menus and packs the frame. Labels and tooltips come from the
   * "Bundle" resource bundle, so every key used here must exist there, or getString throws
   * MissingResourceException while the window is still being built.
   */
  @SuppressWarnings("unchecked")
  // <editor-fold defaultstate="collapsed" desc="Generated Code">
  private void initComponents()
  {

    pControl = new JPanel();
    pAddPoint = new JPanel();
    comboAddPoint = new JComboBox<>();
    txtAdd1 = new JTextField();
    txtAdd2 = new JTextField();
    bAddPoint = new JButton();
    lblAdd2 = new JLabel();
    lblAdd1 = new JLabel();
    bZCursorSWR = new JButton();
    bYCursorSWR = new JButton();
    txtNamePoint = new JTextField();
    bInvert = new JButton();
    pPointOp = new JPanel();
    bRename = new JButton();
    txtNewName = new JTextField();
    bDelPoint = new JButton();
    bDelAll = new JButton();
    pZ0 = new JPanel();
    txt_Z0 = new JTextField();
    lbl_Z0 = new JLabel();
    bUpdateZ0 = new JButton();
    pCursors = new JPanel();
    bSetCursor = new JButton();
    lbl_Cursor_WTG = new JLabel();
    txt_Cursor_WTG = new JTextField();
    lbl_Cursor_WTL = new JLabel();
    txt_Cursor_WTL = new JTextField();
    pCircles = new JPanel();
    bSetSWR = new JButton();
    bROT = new JToggleButton();
    txt_ROT = new JTextField();
    txtSWR = new JTextField();
    lblSWR = new JLabel();
    pIntersections = new JPanel();
    bIntersectionRotRe = new JButton();
    bIntersectionSWR1plusjX = new JButton();
    pRef = new JPanel();
    bResetRef = new JButton();
    bSetRef = new JButton();
    pSmith = new JPanel();
    cShowAngle = new JComboBox<>();
    bResetZoom = new JButton();
    bShowComponents = new JToggleButton();
    txtZoom = new JTextField();
    lblZoom = new JLabel();
    smithCanvas = new SmithCanvas2();
    lblGnS = new JLabel();
    bNextPoint = new JButton();
    bPrevPoint = new JButton();
    mSmith = new JMenuBar();
    mFile = new JMenu();
    mDAT = new JMenuItem();
    jSep = new JPopupMenu.Separator();
    mPNG = new JMenuItem();
    mPNGSet = new JMenu();
    cWatermark = new JCheckBoxMenuItem();
    cCirclesAndCursors = new JCheckBoxMenuItem();
    mHelp = new JMenu();
    mHelpHelp = new JMenuItem();
    mAbout = new JMenuItem();

    // Closing the window ends the whole JVM, not just this frame.
    setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
    // Bundle lookup by base name on the classpath. All getString calls below read from this one
    // bundle.
    ResourceBundle bundle = ResourceBundle.getBundle("Bundle"); // NOI18N
    setTitle(bundle.getString("SmithChartForm.title")); // NOI18N
    setBounds(new Rectangle(0, 0, 800, 600));
    // The icon images are loaded from the classpath under /resources, here and in the menu items
    // below. Each of those files has to be packaged with the classes.
    setIconImage(new ImageIcon(getClass().getResource("/resources/smith.gif")).getImage());
    setName("SmithCanvas"); // NOI18N
    // This wheel listener only refreshes the zoom percentage text. It reads the scale back from
    // the canvas and does not change the scale itself.
    smithCanvas.addMouseWheelListener(new MouseWheelListener()
    {
      public void mouseWheelMoved(MouseWheelEvent evt)
      {
        formMouseWheelMoved(evt);
      }
    }
);
    addComponentListener(new ComponentAdapter()
    {
      public void componentResized(ComponentEvent evt)
      {
        formComponentResized(evt);
      }
    }
    );

    pControl.setPreferredSize(new Dimension(377, 700));

    pAddPoint.setBorder(BorderFactory.createTitledBorder(null, bundle.getString("SmithChartForm.pAddPoint.border.title"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 1, 11))); // NOI18N
    pAddPoint.setPreferredSize(new Dimension(321, 121));

    // These exact literals are compared by reference in bAddPointActionPerformed and
    // comboAddPointActionPerformed. Renaming or reordering an entry here without changing those
    // comparisons sends it to their final else branches.
    comboAddPoint.setModel(new DefaultComboBoxModel<>(new String []{"Z", "z normalised", "Y", "y normalised", "Z from Refl. coeff.", "Y from Refl. coeff.", "Z(open)", "Y(closed)", "Add Z/Y to selected Z/Y", "Add normalised z/y to selected z/y", "Move selected WTG along SWR", "Move selected WTL along SWR" }));
    comboAddPoint.setToolTipText(bundle.getString("SmithChartForm.comboAddPoint.toolTipText")); // NOI18N
    // Uses a heavyweight popup, so the dropdown list is drawn as its own window and is not hidden
    // behind any heavyweight component it overlaps.
    comboAddPoint.setLightWeightPopupEnabled(false);
    comboAddPoint.setPreferredSize(new Dimension(190, 23));
    comboAddPoint.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        comboAddPointActionPerformed(evt);
      }
    }
  );

  txtAdd1.setMinimumSize(new Dimension(6, 23));
  txtAdd1.setPreferredSize(new Dimension(70, 23));

  txtAdd2.setPreferredSize(new Dimension(70, 23));

  bAddPoint.setText(bundle.getString("SmithChartForm.bAddPoint.text")); // NOI18N
  bAddPoint.setToolTipText(bundle.getString("SmithChartForm.bAddPoint.toolTipText")); // NOI18N
  bAddPoint.setName("Add Point"); // NOI18N
  bAddPoint.addActionListener(new ActionListener()
  {
    public void actionPerformed(ActionEvent evt)
    {
      bAddPointActionPerformed(evt);
    }
  }
);

lblAdd2.setText(bundle.getString("SmithChartForm.lblAdd2.text")); // NOI18N

lblAdd1.setText(bundle.getString("SmithChartForm.lblAdd1.text")); // NOI18N

bZCursorSWR.setText(bundle.getString("SmithChartForm.bZCursorSWR.text")); // NOI18N
bZCursorSWR.setToolTipText(bundle.getString("SmithChartForm.bZCursorSWR.toolTipText")); // NOI18N
bZCursorSWR.addActionListener(new ActionListener()
{
  public void actionPerformed(ActionEvent evt)
  {
    bZCursorSWRActionPerformed(evt);
  }
}
);

bYCursorSWR.setText(bundle.getString("SmithChartForm.bYCursorSWR.text")); // NOI18N
bYCursorSWR.setToolTipText(bundle.getString("SmithChartForm.bYCursorSWR.toolTipText")); // NOI18N
bYCursorSWR.addActionListener(new ActionListener()
{
  public void actionPerformed(ActionEvent evt)
  {
    bYCursorSWRActionPerformed(evt);
  }
}
);

txtNamePoint.setToolTipText(bundle.getString("SmithChartForm.txtNamePoint.toolTipText")); // NOI18N
txtNamePoint.setPreferredSize(new Dimension(6, 23));

bInvert.setText(bundle.getString("SmithChartForm.bInvert.text")); // NOI18N
bInvert.setToolTipText(bundle.getString("SmithChartForm.bInvert.toolTipText")); // NOI18N
bInvert.addActionListener(new ActionListener()
{
  public void actionPerformed(ActionEvent evt)
  {
    bInvertActionPerformed(evt);
  }
}
);

// Three rows: the mode combo with the point-name field; the two value fields with their labels and
// the Add button; and the two cursor-on-SWR buttons with Invert.
GroupLayout pAddPointLayout = new GroupLayout(pAddPoint);
pAddPoint.setLayout(pAddPointLayout);
pAddPointLayout.setHorizontalGroup(
  pAddPointLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
  .addGroup(pAddPointLayout.createSequentialGroup()
            .addContainerGap()
            .addGroup(pAddPointLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                      .addGroup(pAddPointLayout.createSequentialGroup()
                                .addGroup(pAddPointLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                          .addGroup(GroupLayout.Alignment.LEADING, pAddPointLayout.createSequentialGroup()
                                                    .addComponent(txtAdd1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                    .addComponent(lblAdd1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                    .addComponent(txtAdd2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                    .addComponent(lblAdd2, GroupLayout.PREFERRED_SIZE, 12, GroupLayout.PREFERRED_SIZE))
                                          .addComponent(comboAddPoint, GroupLayout.Alignment.LEADING, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(pAddPointLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                          .addComponent(bAddPoint, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                          .addComponent(txtNamePoint, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                      .addGroup(pAddPointLayout.createSequentialGroup()
                                .addComponent(bZCursorSWR, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(bYCursorSWR, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(bInvert, GroupLayout.PREFERRED_SIZE, 98, GroupLayout.PREFERRED_SIZE)))
            .addContainerGap())
  );
  pAddPointLayout.setVerticalGroup(
    pAddPointLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
    .addGroup(pAddPointLayout.createSequentialGroup()
              .addGroup(pAddPointLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(comboAddPoint, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(txtNamePoint, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
              .addGroup(pAddPointLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(txtAdd1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(lblAdd1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(bAddPoint)
                        .addComponent(lblAdd2)
                        .addComponent(txtAdd2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
              .addGroup(pAddPointLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(bZCursorSWR)
                        .addComponent(bYCursorSWR)
                        .addComponent(bInvert))
              .addContainerGap())
  );

  // Accessible name set on the button so assistive tools can identify it independently of the
  // localised button text.
  bAddPoint.getAccessibleContext().setAccessibleName("bAddPoint"); // NOI18N

  pPointOp.setBorder(BorderFactory.createTitledBorder(null, bundle.getString("SmithChartForm.pPointOp.border.title"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 1, 11))); // NOI18N
  pPointOp.setPreferredSize(new Dimension(321, 91));

  bRename.setText(bundle.getString("SmithChartForm.bRename.text")); // NOI18N
  bRename.setToolTipText(bundle.getString("SmithChartForm.bRename.toolTipText")); // NOI18N
  bRename.addActionListener(new ActionListener()
  {
    public void actionPerformed(ActionEvent evt)
    {
      bRenameActionPerformed(evt);
    }
  }
);

// Pre-fills the rename field from the bundle. Pressing Enter in it renames the point just as the
// button does.
txtNewName.setText(bundle.getString("SmithChartForm.txtNewName.text")); // NOI18N
txtNewName.setToolTipText(bundle.getString("SmithChartForm.txtNewName.toolTipText")); // NOI18N
txtNewName.addActionListener(new ActionListener()
{
  public void actionPerformed(ActionEvent evt)
  {
    txtNewNameActionPerformed(evt);
  }
}
);

bDelPoint.setText(bundle.getString("SmithChartForm.bDelPoint.text")); // NOI18N
bDelPoint.setToolTipText(bundle.getString("SmithChartForm.bDelPoint.toolTipText")); // NOI18N
bDelPoint.addActionListener(new ActionListener()
{
  public void actionPerformed(ActionEvent evt)
  {
    bDelPointActionPerformed(evt);
  }
}
);

bDelAll.setText(bundle.getString("SmithChartForm.bDelAll.text")); // NOI18N
bDelAll.setToolTipText(bundle.getString("SmithChartForm.bDelAll.toolTipText")); // NOI18N
bDelAll.addActionListener(new ActionListener()
{
  public void actionPerformed(ActionEvent evt)
  {
    bDelAllActionPerformed(evt);
  }
}
);

GroupLayout pPointOpLayout = new GroupLayout(pPointOp);
pPointOp.setLayout(pPointOpLayout);
pPointOpLayout.setHorizontalGroup(
  pPointOpLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
  .addGroup(pPointOpLayout.createSequentialGroup()
            .addContainerGap()
            .addGroup(pPointOpLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                      .addComponent(bRename, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                      .addComponent(bDelPoint, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addGroup(pPointOpLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                      .addComponent(txtNewName)
                      .addComponent(bDelAll, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addContainerGap())
  );
  pPointOpLayout.setVerticalGroup(
    pPointOpLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
    .addGroup(pPointOpLayout.createSequentialGroup()
              .addContainerGap()
              .addGroup(pPointOpLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(bRename)
                        .addComponent(txtNewName, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
              .addGroup(pPointOpLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(bDelAll)
                        .addComponent(bDelPoint))
              .addContainerGap())
  );

  pZ0.setBorder(BorderFactory.createTitledBorder(null, bundle.getString("SmithChartForm.pZ0.border.title"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 1, 11))); // NOI18N
  pZ0.setPreferredSize(new Dimension(173, 91));

  txt_Z0.setToolTipText(bundle.getString("SmithChartForm.txt_Z0.toolTipText")); // NOI18N
  txt_Z0.setPreferredSize(new Dimension(70, 23));
  // Pressing Enter in the Z0 field applies the value. bUpdateZ0 triggers the same handler, so both
  // paths behave identically.
  txt_Z0.addActionListener(new ActionListener()
  {
    public void actionPerformed(ActionEvent evt)
    {
      txt_Z0ActionPerformed(evt);
    }
  }
);

lbl_Z0.setText(bundle.getString("SmithChartForm.lbl_Z0.text")); // NOI18N
lbl_Z0.setPreferredSize(new Dimension(56, 23));

bUpdateZ0.setText(bundle.getString("SmithChartForm.bUpdateZ0.text")); // NOI18N
bUpdateZ0.addActionListener(new ActionListener()
{
  public void actionPerformed(ActionEvent evt)
  {
    bUpdateZ0ActionPerformed(evt);
  }
}
);

GroupLayout pZ0Layout = new GroupLayout(pZ0);
pZ0.setLayout(pZ0Layout);
pZ0Layout.setHorizontalGroup(
  pZ0Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
  .addGroup(pZ0Layout.createSequentialGroup()
            .addContainerGap()
            .addComponent(lbl_Z0, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(txt_Z0, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(bUpdateZ0)
            .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
  );
  pZ0Layout.setVerticalGroup(
    pZ0Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
    .addGroup(pZ0Layout.createSequentialGroup()
              .addContainerGap()
              .addGroup(pZ0Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(lbl_Z0, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(txt_Z0, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(bUpdateZ0))
              .addContainerGap())
  );

  pCursors.setBorder(BorderFactory.createTitledBorder(null, bundle.getString("SmithChartForm.pCursors.border.title"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 1, 11))); // NOI18N
  pCursors.setPreferredSize(new Dimension(321, 121));

  bSetCursor.setText(bundle.getString("SmithChartForm.bSetCursor.text")); // NOI18N
  bSetCursor.setToolTipText(bundle.getString("SmithChartForm.bSetCursor.toolTipText")); // NOI18N
  bSetCursor.addActionListener(new ActionListener()
  {
    public void actionPerformed(ActionEvent evt)
    {
      bSetCursorActionPerformed(evt);
    }
  }
);

lbl_Cursor_WTG.setText(bundle.getString("SmithChartForm.lbl_Cursor_WTG.text")); // NOI18N

txt_Cursor_WTG.setToolTipText(bundle.getString("SmithChartForm.txt_Cursor_WTG.toolTipText")); // NOI18N
txt_Cursor_WTG.setPreferredSize(new Dimension(55, 23));
// Enter in either cursor field moves the angle cursor relative to the reference cursor. The
// handler then reformats both fields.
txt_Cursor_WTG.addActionListener(new ActionListener()
{
  public void actionPerformed(ActionEvent evt)
  {
    txt_Cursor_WTGActionPerformed(evt);
  }
}
);

lbl_Cursor_WTL.setText(bundle.getString("SmithChartForm.lbl_Cursor_WTL.text")); // NOI18N

txt_Cursor_WTL.setToolTipText(bundle.getString("SmithChartForm.txt_Cursor_WTL.toolTipText")); // NOI18N
txt_Cursor_WTL.setPreferredSize(new Dimension(55, 23));
txt_Cursor_WTL.addActionListener(new ActionListener()
{
  public void actionPerformed(ActionEvent evt)
  {
    txt_Cursor_WTLActionPerformed(evt);
  }
}
);

GroupLayout pCursorsLayout = new GroupLayout(pCursors);
pCursors.setLayout(pCursorsLayout);
pCursorsLayout.setHorizontalGroup(
  pCursorsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
  .addGroup(pCursorsLayout.createSequentialGroup()
            .addContainerGap()
            .addGroup(pCursorsLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                      .addComponent(bSetCursor, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                      .addGroup(GroupLayout.Alignment.LEADING, pCursorsLayout.createSequentialGroup()
                                .addComponent(lbl_Cursor_WTG)
                                .addGap(2, 2, 2)
                                .addComponent(txt_Cursor_WTG, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(lbl_Cursor_WTL, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(txt_Cursor_WTL, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
            .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
  );
  pCursorsLayout.setVerticalGroup(
    pCursorsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
    .addGroup(pCursorsLayout.createSequentialGroup()
              .addContainerGap()
              .addComponent(bSetCursor)
              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
              .addGroup(pCursorsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(lbl_Cursor_WTG)
                        .addComponent(txt_Cursor_WTG, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(lbl_Cursor_WTL)
                        .addComponent(txt_Cursor_WTL, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
              .addContainerGap(15, Short.MAX_VALUE))
  );

  pCircles.setBorder(BorderFactory.createTitledBorder(null, bundle.getString("SmithChartForm.pCircles.border.title"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 1, 11))); // NOI18N

  bSetSWR.setText(bundle.getString("SmithChartForm.bSetSWR.text")); // NOI18N
  bSetSWR.setToolTipText(bundle.getString("SmithChartForm.bSetSWR.toolTipText")); // NOI18N
  bSetSWR.addActionListener(new ActionListener()
  {
    public void actionPerformed(ActionEvent evt)
    {
      bSetSWRActionPerformed(evt);
    }
  }
);

bROT.setText(bundle.getString("SmithChartForm.bROT.text")); // NOI18N
bROT.setToolTipText(bundle.getString("SmithChartForm.bROT.toolTipText")); // NOI18N
// Toggle button. Its selected state decides whether the rotated circle is shown, and each click
// also re-reads txt_ROT.
bROT.addActionListener(new ActionListener()
{
  public void actionPerformed(ActionEvent evt)
  {
    bROTActionPerformed(evt);
  }
}
);

txt_ROT.setToolTipText(bundle.getString("SmithChartForm.txt_ROT.toolTipText")); // NOI18N
txt_ROT.setPreferredSize(new Dimension(6, 23));
// Enter here updates the rotated circle's value without changing whether it is visible.
txt_ROT.addActionListener(new ActionListener()
{
  public void actionPerformed(ActionEvent evt)
  {
    txt_ROTActionPerformed(evt);
  }
}
);

txtSWR.setToolTipText(bundle.getString("SmithChartForm.txtSWR.toolTipText")); // NOI18N
txtSWR.setMinimumSize(new Dimension(6, 23));
txtSWR.setPreferredSize(new Dimension(6, 23));
// Enter here sets the SWR circle from the typed ratio instead of from a point's reflection
// magnitude.
txtSWR.addActionListener(new ActionListener()
{
  public void actionPerformed(ActionEvent evt)
  {
    txtSWRActionPerformed(evt);
  }
}
);

lblSWR.setText(bundle.getString("SmithChartForm.lblSWR.text")); // NOI18N

GroupLayout pCirclesLayout = new GroupLayout(pCircles);
pCircles.setLayout(pCirclesLayout);
pCirclesLayout.setHorizontalGroup(
  pCirclesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
  .addGroup(pCirclesLayout.createSequentialGroup()
            .addContainerGap()
            .addGroup(pCirclesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                      .addGroup(pCirclesLayout.createSequentialGroup()
                                .addComponent(lblSWR, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                                .addGap(10, 10, 10)
                                .addComponent(txtSWR, GroupLayout.PREFERRED_SIZE, 105, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(bSetSWR, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                      .addGroup(pCirclesLayout.createSequentialGroup()
                                .addComponent(bROT, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(txt_ROT, GroupLayout.PREFERRED_SIZE, 121, GroupLayout.PREFERRED_SIZE)))

            .addContainerGap())
  );
  pCirclesLayout.setVerticalGroup(
    pCirclesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
    .addGroup(pCirclesLayout.createSequentialGroup()
              .addContainerGap()
              .addGroup(pCirclesLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(bSetSWR)
                        .addComponent(txtSWR, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(lblSWR))
              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
              .addGroup(pCirclesLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(bROT)
                        .addComponent(txt_ROT, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
              .addContainerGap())
  );

  pIntersections.setBorder(BorderFactory.createTitledBorder(null, bundle.getString("SmithChartForm.pIntersections.border.title"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 1, 11))); // NOI18N
  pIntersections.setPreferredSize(new Dimension(321, 91));

  bIntersectionRotRe.setText(bundle.getString("SmithChartForm.bIntersectionRotRe.text")); // NOI18N
  bIntersectionRotRe.setToolTipText(bundle.getString("SmithChartForm.bIntersectionRotRe.toolTipText")); // NOI18N
  bIntersectionRotRe.addActionListener(new ActionListener()
  {
    public void actionPerformed(ActionEvent evt)
    {
      bIntersectionRotReActionPerformed(evt);
    }
  }
);

bIntersectionSWR1plusjX.setText(bundle.getString("SmithChartForm.bIntersectionSWR1plusjX.text")); // NOI18N
bIntersectionSWR1plusjX.setToolTipText(bundle.getString("SmithChartForm.bIntersectionSWR1plusjX.toolTipText")); // NOI18N
bIntersectionSWR1plusjX.addActionListener(new ActionListener()
{
  public void actionPerformed(ActionEvent evt)
  {
    bIntersectionSWR1plusjXActionPerformed(evt);
  }
}
);

GroupLayout pIntersectionsLayout = new GroupLayout(pIntersections);
pIntersections.setLayout(pIntersectionsLayout);
pIntersectionsLayout.setHorizontalGroup(
  pIntersectionsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
  .addGroup(GroupLayout.Alignment.TRAILING, pIntersectionsLayout.createSequentialGroup()
            .addContainerGap()
            .addGroup(pIntersectionsLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                      .addComponent(bIntersectionRotRe, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                      .addComponent(bIntersectionSWR1plusjX, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addContainerGap())
  );
  pIntersectionsLayout.setVerticalGroup(
    pIntersectionsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
    .addGroup(pIntersectionsLayout.createSequentialGroup()
              .addContainerGap()
              .addComponent(bIntersectionSWR1plusjX)
              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
              .addComponent(bIntersectionRotRe)
              .addContainerGap())
  );

  pRef.setBorder(BorderFactory.createTitledBorder(null, bundle.getString("SmithChartForm.pRef.border.title"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 1, 11))); // NOI18N

  bResetRef.setText(bundle.getString("SmithChartForm.bResetRef.text")); // NOI18N
  bResetRef.setToolTipText(bundle.getString("SmithChartForm.bResetRef.toolTipText")); // NOI18N
  bResetRef.addActionListener(new ActionListener()
  {
    public void actionPerformed(ActionEvent evt)
    {
      bResetRefActionPerformed(evt);
    }
  }
);

bSetRef.setText(bundle.getString("SmithChartForm.bSetRef.text")); // NOI18N
bSetRef.setToolTipText(bundle.getString("SmithChartForm.bSetRef.toolTipText")); // NOI18N
bSetRef.addActionListener(new ActionListener()
{
  public void actionPerformed(ActionEvent evt)
  {
    bSetRefActionPerformed(evt);
  }
}
);

GroupLayout pRefLayout = new GroupLayout(pRef);
pRef.setLayout(pRefLayout);
pRefLayout.setHorizontalGroup(
  pRefLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
  .addGroup(pRefLayout.createSequentialGroup()
            .addContainerGap()
            .addGroup(pRefLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                      .addComponent(bResetRef, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                      .addComponent(bSetRef, GroupLayout.Alignment.TRAILING))
            .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
  );
  pRefLayout.setVerticalGroup(
    pRefLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
    .addGroup(pRefLayout.createSequentialGroup()
              .addContainerGap()
              .addComponent(bSetRef)
              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
              .addComponent(bResetRef)
              .addContainerGap())
  );

  // Stacks the groups top to bottom: add point, point operations, Z0, then cursors and reference
  // side by side, circles, and intersections.
  GroupLayout pControlLayout = new GroupLayout(pControl);
  pControl.setLayout(pControlLayout);
  pControlLayout.setHorizontalGroup(
    pControlLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
    .addGroup(pControlLayout.createSequentialGroup()
              .addContainerGap()
              .addGroup(pControlLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(pAddPoint, GroupLayout.DEFAULT_SIZE, 389, Short.MAX_VALUE)
                        .addGroup(pControlLayout.createSequentialGroup()
                                  .addComponent(pCursors, GroupLayout.PREFERRED_SIZE, 210, GroupLayout.PREFERRED_SIZE)
                                  .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                  .addComponent(pRef, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addComponent(pPointOp, GroupLayout.DEFAULT_SIZE, 389, Short.MAX_VALUE)
                        .addComponent(pZ0, GroupLayout.DEFAULT_SIZE, 389, Short.MAX_VALUE)
                        .addComponent(pCircles, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(pIntersections, GroupLayout.DEFAULT_SIZE, 389, Short.MAX_VALUE))
              .addGap(21, 21, 21))
    );
    pControlLayout.setVerticalGroup(
      pControlLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(pControlLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(pAddPoint, GroupLayout.PREFERRED_SIZE, 118, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(pPointOp, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(pZ0, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pControlLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                          .addComponent(pRef, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                          .addComponent(pCursors, GroupLayout.DEFAULT_SIZE, 101, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(pCircles, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(pIntersections, GroupLayout.PREFERRED_SIZE, 101, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(15, Short.MAX_VALUE))
    );

    pSmith.setPreferredSize(new Dimension(660, 650));

    // The selection is matched by reference against these literals in cShowAngleActionPerformed.
    // Any other value, including "None", clears both angle displays.
    cShowAngle.setModel(new DefaultComboBoxModel<>(new String []{"None", "Show WTG", "Show WTL" }));
    cShowAngle.setToolTipText(bundle.getString("SmithChartForm.cShowAngle.toolTipText")); // NOI18N
    cShowAngle.setLightWeightPopupEnabled(false);
    cShowAngle.setPreferredSize(new Dimension(95, 23));
    cShowAngle.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        cShowAngleActionPerformed(evt);
      }
    }
  );

  bResetZoom.setText(bundle.getString("SmithChartForm.bResetZoom.text")); // NOI18N
  bResetZoom.setToolTipText(bundle.getString("SmithChartForm.bResetZoom.toolTipText")); // NOI18N
  bResetZoom.setHorizontalTextPosition(SwingConstants.CENTER);
  bResetZoom.setMaximumSize(new Dimension(89, 235));
  bResetZoom.setPreferredSize(new Dimension(130, 23));
  bResetZoom.addActionListener(new ActionListener()
  {
    public void actionPerformed(ActionEvent evt)
    {
      bResetZoomActionPerformed(evt);
    }
  }
);

bShowComponents.setText(bundle.getString("SmithChartForm.bShowComponents.text")); // NOI18N
bShowComponents.setToolTipText(bundle.getString("SmithChartForm.bShowComponents.toolTipText")); // NOI18N
bShowComponents.setPreferredSize(new Dimension(140, 23));
bShowComponents.addActionListener(new ActionListener()
{
  public void actionPerformed(ActionEvent evt)
  {
    bShowComponentsActionPerformed(evt);
  }
}
);

// Display-only field. It is written only by bResetZoomActionPerformed and formMouseWheelMoved.
txtZoom.setEditable(false);
txtZoom.setHorizontalAlignment(SwingConstants.TRAILING);
txtZoom.setText(bundle.getString("SmithChartForm.txtZoom.text")); // NOI18N
txtZoom.setToolTipText(bundle.getString("SmithChartForm.txtZoom.toolTipText")); // NOI18N
txtZoom.setPreferredSize(new Dimension(50, 23));

lblZoom.setText(bundle.getString("SmithChartForm.lblZoom.text")); // NOI18N

// Starts the canvas at its initial pan offsets before the layout is built.
smithCanvas.setOffset_x(smithCanvas.getInitialOffsetx());
smithCanvas.setOffset_y(smithCanvas.getInitialOffsety());
smithCanvas.setScale(smithCanvas.getScale());
smithCanvas.addMouseListener(new MouseAdapter()
{
  public void mouseClicked(MouseEvent evt)
  {
    smithCanvasMouseClicked(evt);
  }
}
);
smithCanvas.addHierarchyBoundsListener(new HierarchyBoundsListener()
{
  public void ancestorMoved(HierarchyEvent evt)
  {
  }

  public void ancestorResized(HierarchyEvent evt)
  {
    smithCanvasAncestorResized(evt);
  }
}
);

lblGnS.setHorizontalAlignment(SwingConstants.CENTER);
lblGnS.setText(bundle.getString("SmithChartForm.lblGnS.text")); // NOI18N
lblGnS.setHorizontalTextPosition(SwingConstants.CENTER);
lblGnS.setPreferredSize(new Dimension(357, 23));
// Clicking the label opens the same About dialog as the Help menu entry.
lblGnS.addMouseListener(new MouseAdapter()
{
  public void mouseClicked(MouseEvent evt)
  {
    lblGnSMouseClicked(evt);
  }
}
);

bNextPoint.setText(bundle.getString("SmithChartForm.bNextPoint.text")); // NOI18N
bNextPoint.setToolTipText(bundle.getString("SmithChartForm.bNextPoint.toolTipText")); // NOI18N
bNextPoint.addActionListener(new ActionListener()
{
  public void actionPerformed(ActionEvent evt)
  {
    bNextPointActionPerformed(evt);
  }
}
);

bPrevPoint.setText(bundle.getString("SmithChartForm.bPrevPoint.text")); // NOI18N
bPrevPoint.setToolTipText(bundle.getString("SmithChartForm.bPrevPoint.toolTipText")); // NOI18N
bPrevPoint.addActionListener(new ActionListener()
{
  public void actionPerformed(ActionEvent evt)
  {
    bPrevPointActionPerformed(evt);
  }
}
);

GroupLayout pSmithLayout = new GroupLayout(pSmith);
pSmith.setLayout(pSmithLayout);
pSmithLayout.setHorizontalGroup(
  pSmithLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
  .addComponent(smithCanvas, GroupLayout.PREFERRED_SIZE, 580, GroupLayout.PREFERRED_SIZE)
  .addGroup(pSmithLayout.createSequentialGroup()
            .addContainerGap()
            .addComponent(lblZoom)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(txtZoom, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(bResetZoom, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(pSmithLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                      .addComponent(lblGnS, GroupLayout.Alignment.LEADING, 0, 0, Short.MAX_VALUE)
                      .addGroup(GroupLayout.Alignment.LEADING, pSmithLayout.createSequentialGroup()
                                .addComponent(bPrevPoint)
                                .addGap(2, 2, 2)
                                .addComponent(bNextPoint)))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(bShowComponents, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(cShowAngle, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addContainerGap())
  );
  pSmithLayout.setVerticalGroup(
    pSmithLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
    .addGroup(pSmithLayout.createSequentialGroup()
              .addContainerGap()
              .addComponent(smithCanvas, GroupLayout.PREFERRED_SIZE, 560, GroupLayout.PREFERRED_SIZE)
              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
              .addGroup(pSmithLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(lblZoom)
                        .addComponent(txtZoom, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(bResetZoom, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(bShowComponents, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(bPrevPoint)
                        .addComponent(cShowAngle, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(bNextPoint))
              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
              .addComponent(lblGnS, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
              .addContainerGap())
  );

  lblZoom.getAccessibleContext().setAccessibleName(bundle.getString("SmithChartForm.lblZoom.AccessibleContext.accessibleName")); // NOI18N

  smithCanvas.getAccessibleContext().setAccessibleParent(this);

  mFile.setText(bundle.getString("SmithChartForm.mFile.text")); // NOI18N

  mDAT.setIcon(new ImageIcon(getClass().getResource("/resources/dat.gif")));
  mDAT.setText(bundle.getString("SmithChartForm.mDAT.text")); // NOI18N
  // File > DAT exports the point list as tab-separated text through mDATActionPerformed.
  mDAT.addActionListener(new ActionListener()
  {
    public void actionPerformed(ActionEvent evt)
    {
      mDATActionPerformed(evt);
    }
  }
);
mFile.add(mDAT);
mFile.add(jSep);

mPNG.setIcon(new ImageIcon(getClass().getResource("/resources/png.gif")));
mPNG.setText(bundle.getString("SmithChartForm.mPNG.text")); // NOI18N
mPNG.setToolTipText(bundle.getString("SmithChartForm.mPNG.toolTipText")); // NOI18N
// File > PNG saves the canvas as an image. The two check items below decide what is included in
// it.
mPNG.addActionListener(new ActionListener()
{
  public void actionPerformed(ActionEvent evt)
  {
    mPNGActionPerformed(evt);
  }
}
);
mFile.add(mPNG);

mPNGSet.setIcon(new ImageIcon(getClass().getResource("/resources/settings.gif")));
mPNGSet.setText(bundle.getString("SmithChartForm.mPNGSet.text")); // NOI18N

// The watermark item is created disabled and unselected, so mPNGActionPerformed reads false for it
// unless other code enables and ticks it.
cWatermark.setText(bundle.getString("SmithChartForm.cWatermark.text")); // NOI18N
cWatermark.setEnabled(false);
mPNGSet.add(cWatermark);

// Circles and cursors are included in PNG exports by default.
cCirclesAndCursors.setSelected(true);
cCirclesAndCursors.setText(bundle.getString("SmithChartForm.cCirclesAndCursors.text")); // NOI18N
mPNGSet.add(cCirclesAndCursors);

mFile.add(mPNGSet);

mSmith.add(mFile);

mHelp.setText(bundle.getString("SmithChartForm.mHelp.text")); // NOI18N

mHelpHelp.setIcon(new ImageIcon(getClass().getResource("/resources/help.gif")));
mHelpHelp.setText(bundle.getString("SmithChartForm.mHelpHelp.text")); // NOI18N
// Opens the manual in the system browser through mHelpHelpActionPerformed.
mHelpHelp.addActionListener(new ActionListener()
{
  public void actionPerformed(ActionEvent evt)
  {
    mHelpHelpActionPerformed(evt);
  }
}
);
mHelp.add(mHelpHelp);

mAbout.setIcon(new ImageIcon(getClass().getResource("/resources/GnS.gif")));
mAbout.setText(bundle.getString("SmithChartForm.mAbout.text")); // NOI18N
mAbout.addActionListener(new ActionListener()
{
  public void actionPerformed(ActionEvent evt)
  {
    mAboutActionPerformed(evt);
  }
}
);
mHelp.add(mAbout);

mSmith.add(mHelp);

setJMenuBar(mSmith);

// The control column takes a fixed 420 pixels on the left and the chart panel a fixed 580 pixels
// to its right. The trailing gap absorbs any extra width.
GroupLayout layout = new GroupLayout(getContentPane());
getContentPane().setLayout(layout);
layout.setHorizontalGroup(
  layout.createParallelGroup(GroupLayout.Alignment.LEADING)
  .addGroup(layout.createSequentialGroup()
            .addComponent(pControl, GroupLayout.PREFERRED_SIZE, 420, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(pSmith, GroupLayout.PREFERRED_SIZE, 580, GroupLayout.PREFERRED_SIZE)
            .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
  );
  layout.setVerticalGroup(
    layout.createParallelGroup(GroupLayout.Alignment.LEADING)
    .addGroup(layout.createSequentialGroup()
              .addGap(11, 11, 11)
              .addComponent(pSmith, GroupLayout.PREFERRED_SIZE, 645, GroupLayout.PREFERRED_SIZE))
    .addComponent(pControl, GroupLayout.PREFERRED_SIZE, 650, GroupLayout.PREFERRED_SIZE)
  );

  // pack() resizes the frame to the layout's preferred size. Of the earlier setBounds call, only
  // the 0,0 position therefore remains in effect.
  pack();
}// </editor-fold>

  /**
   * Needs a selected point. The SWR circle's radius is first set to that point's reflection
   * magnitude. The circle is then intersected with the 1+jX circle, and the two crossings are
   * added as "opt_A" and "opt_B". Both new points have the same impedance or admittance kind as
   * the selected one. The selection stays on the original point, and the SWR text field is left as
   * it was.
   */
  private void bIntersectionSWR1plusjXActionPerformed(ActionEvent evt)
  {
    if (smithCanvas.getShowSelected())
    {
      SmithPoint selectedPoint = smithCanvas.getPoints().get(smithCanvas.getIndexSelected());
      boolean imp = selectedPoint.getIsImpedance();
      smithCanvas.getSWRCircle().setR(selectedPoint.getRefl(smithCanvas.getZ0()));
      // intersectionCircle returns four numbers in the order xa, ya, xb, yb: the chart coordinates
      // of the two crossings. setSmithPointByXY turns each pair back into a point for the current
      // Z0.
      double[] coord = smithCanvas.get1plusjX().intersectionCircle(smithCanvas.getSWRCircle());
      double xa = coord[0];
      double ya = coord[1];
      double xb = coord[2];
      double yb = coord[3];
      SmithPoint optA = new SmithPoint("opt_A", 0, 0, imp);
      optA.setSmithPointByXY(xa, ya, smithCanvas.getZ0());
      smithCanvas.getPoints().add(optA);
      SmithPoint optB = new SmithPoint("opt_B", 0, 0, imp);
      optB.setSmithPointByXY(xb, yb, smithCanvas.getZ0());
      smithCanvas.getPoints().add(optB);
      smithCanvas.repaint();
    }
    else
    {
      JOptionPane.showMessageDialog(null, noPointSelected, "?", JOptionPane.INFORMATION_MESSAGE);
    }

  }
  /**
   * The zoom shown is the current scale as a percentage of the initial scale, rounded. For
   * example, a scale of 0.75 times the initial one shows "75%", and right after resetZoom it shows
   * "100%".
   */
  private void bResetZoomActionPerformed(ActionEvent evt)
  {
    smithCanvas.resetZoom();
    txtZoom.setText(Math.round(smithCanvas.getScale() * 100.0 / smithCanvas.getInitialScale()) + "%");
    smithCanvas.repaint();
  }
  /**
   * Adds one point according to the mode chosen in comboAddPoint, using txtAdd1 and txtAdd2 as the
   * two inputs and txtNamePoint as the name. The modes that work on the selected point warn
   * instead when nothing is selected. Whatever happened, the selection is afterwards moved to the
   * last point in the list and the canvas is repainted.
   */
  private void bAddPointActionPerformed(ActionEvent evt)
  {
    try
    {
      double value1 = Double.parseDouble(this.txtAdd1.getText());
      // Both fields are parsed before the mode is examined, so every mode needs parseable text in
      // txtAdd2 too. The move modes rely on the hidden field still holding the "0.0" placed there
      // by comboAddPointActionPerformed. The open and closed modes rely on "Infinity", which
      // Double.parseDouble accepts.
      double value2 = Double.parseDouble(this.txtAdd2.getText());
      String name = txtNamePoint.getText();
      // Modes are matched by reference with ==. This works because the combo model was filled with
      // these same string literals, and Java interns identical literals. A label changed in only
      // one place falls through to the final else.
      if (comboAddPoint.getSelectedItem() == "Z")
      {
        SmithPoint newPoint = new SmithPoint(name, value1, value2, true);
        smithCanvas.getPoints().add(newPoint);
      }
      else if (comboAddPoint.getSelectedItem() == "z normalised")
      {
        // Normalised input is scaled up by Z0 before storing. With Z0 = 50, entering 1 and 0.5
        // stores the impedance 50 + j25.
        SmithPoint newPoint = new SmithPoint(name, value1 * smithCanvas.getZ0(), value2 * smithCanvas.getZ0(), true);
        smithCanvas.getPoints().add(newPoint);
      }
      else if (comboAddPoint.getSelectedItem() == "Y")
      {
        SmithPoint newPoint = new SmithPoint(name, value1, value2, false);
        smithCanvas.getPoints().add(newPoint);
      }
      else if (comboAddPoint.getSelectedItem() == "y normalised")
      {
        // Normalised admittance is divided by Z0. With Z0 = 50, entering 1 and 0 stores 0.02 + j0
        // as an admittance point (flag false).
        SmithPoint newPoint = new SmithPoint(name, value1 / smithCanvas.getZ0(), value2 / smithCanvas.getZ0(), false);
        smithCanvas.getPoints().add(newPoint);
      }
      else if (comboAddPoint.getSelectedItem() == "Z from Refl. coeff.")
      {
        SmithPoint newPoint = new SmithPoint(name, 0, 0, true);
        // Builds the point from polar form: txtAdd1 is the reflection magnitude and txtAdd2 its
        // angle in degrees, both taken relative to the current Z0.
        newPoint.setSmithPointByReflAndReflAngleInDeg(value1, value2, smithCanvas.getZ0());
        smithCanvas.getPoints().add(newPoint);
      }
      else if (comboAddPoint.getSelectedItem() == "Y from Refl. coeff.")
      {
        SmithPoint newPoint = new SmithPoint(name, 0, 0, false);
        newPoint.setSmithPointByReflAndReflAngleInDeg(value1, value2, smithCanvas.getZ0());
        smithCanvas.getPoints().add(newPoint);
      }
      else if (comboAddPoint.getSelectedItem() == "Z(open)")
      {
        // An open circuit is stored as an impedance with a positive infinite real part and zero
        // imaginary part.
        SmithPoint newPoint = new SmithPoint(name, Double.POSITIVE_INFINITY, 0, true);
        smithCanvas.getPoints().add(newPoint);
      }
      else if (comboAddPoint.getSelectedItem() == "Add Z/Y to selected Z/Y")
      {
        if (smithCanvas.getShowSelected())
        {
          SmithPoint selected = smithCanvas.getPoints().get(smithCanvas.getIndexSelected());
          // addSmithPoint produces a new point from the selected one and the typed real and
          // imaginary parts. The selected point itself stays in the list unchanged.
          SmithPoint newPoint = selected.addSmithPoint(name, value1, value2);
          smithCanvas.getPoints().add(newPoint);
        }
        else
        {
          JOptionPane.showMessageDialog(null, noPointSelected, "?", JOptionPane.INFORMATION_MESSAGE);
        }
      }
      else if (comboAddPoint.getSelectedItem() == "Add normalised z/y to selected z/y")
      {
        if (smithCanvas.getShowSelected())
        {
          SmithPoint selected = smithCanvas.getPoints().get(smithCanvas.getIndexSelected());
          // Same as the previous mode, but the typed values are normalised, so Z0 is passed in for
          // the conversion.
          SmithPoint newPoint = selected.addSmithPointNorm(name, value1, value2, smithCanvas.getZ0());
          smithCanvas.getPoints().add(newPoint);
        }
        else
        {
          JOptionPane.showMessageDialog(null, noPointSelected, "?", JOptionPane.INFORMATION_MESSAGE);
        }
      }
      else if (comboAddPoint.getSelectedItem() == "Move selected WTG along SWR")
      {
        if (smithCanvas.getShowSelected())
        {
          SmithPoint selected = smithCanvas.getPoints().get(smithCanvas.getIndexSelected());
          SmithPoint newPoint = new SmithPoint(name, 0, 0, selected.getIsImpedance());
          // Rotates the reflection angle by -4π radians per wavelength toward the generator,
          // keeping the magnitude. 0.125 wavelength gives -π/2, a quarter turn clockwise. 0.5
          // gives -2π and lands back on the starting point. The new point keeps the selected
          // point's impedance or admittance kind.
          newPoint.setSmithPointByReflAndReflAngleInRad(selected.getRefl(smithCanvas.getZ0()), -value1 * 4 * Math.PI + selected.getReflAngleInRad(smithCanvas.getZ0()), smithCanvas.getZ0());
          smithCanvas.getPoints().add(newPoint);
          // The SWR circle is set to the shared reflection magnitude, so the drawn circle passes
          // through both the original and the moved point. The field is then refreshed to match.
          smithCanvas.getSWRCircle().setR(selected.getRefl(smithCanvas.getZ0()));
          setSWRTXT();
        }
        else
        {
          JOptionPane.showMessageDialog(null, noPointSelected, "?", JOptionPane.INFORMATION_MESSAGE);
        }
      }
      else if (comboAddPoint.getSelectedItem() == "Move selected WTL along SWR")
      {
        if (smithCanvas.getShowSelected())
        {
          SmithPoint selected = smithCanvas.getPoints().get(smithCanvas.getIndexSelected());
          SmithPoint newPoint = new SmithPoint(name, 0, 0, selected.getIsImpedance());
          // Same move as above with the opposite sign, so 0.125 wavelength toward the load adds
          // +π/2 to the angle.
          newPoint.setSmithPointByReflAndReflAngleInRad(selected.getRefl(smithCanvas.getZ0()), value1 * 4 * Math.PI + selected.getReflAngleInRad(smithCanvas.getZ0()), smithCanvas.getZ0());
          smithCanvas.getPoints().add(newPoint);
          smithCanvas.getSWRCircle().setR(selected.getRefl(smithCanvas.getZ0()));
          setSWRTXT();
        }
        else
        {
          JOptionPane.showMessageDialog(null, noPointSelected, "?", JOptionPane.INFORMATION_MESSAGE);
        }
      }
      else
      {
        // With the combo model as built, the only entry left for this branch is "Y(closed)". It is
        // stored as an admittance with a positive infinite real part.
        SmithPoint newPoint = new SmithPoint(name, Double.POSITIVE_INFINITY, 0, false);
        smithCanvas.getPoints().add(newPoint);
      }
    }
    catch (NumberFormatException e)
    {
      // A bad number shows the dialog and adds no point. The selection update below still runs.
      JOptionPane.showMessageDialog(null, jibberish, "?", JOptionPane.INFORMATION_MESSAGE);
    }
    // Runs whether or not a point was added, so a parse error or a missing selection still moves
    // the selection to the last existing point. On an empty list the index becomes -1 and the flag
    // below hides the highlight.
    smithCanvas.setIndexSelected(smithCanvas.getPoints().size() - 1);
    smithCanvas.setShowSelected(!smithCanvas.getPoints().isEmpty());
    smithCanvas.repaint();
  }

  private void bROTActionPerformed(ActionEvent evt)
  {
    // Visibility follows the toggle first, so a bad number in txt_ROT still shows or hides the
    // circle with its previous value.
    smithCanvas.setShowRot(bROT.isSelected());
    try
    {
      smithCanvas.getRotCircle().setRotatedCircle(Double.parseDouble(this.txt_ROT.getText()));
    }
    catch (NumberFormatException e)
    {
      JOptionPane.showMessageDialog(null, jibberish, "?", JOptionPane.INFORMATION_MESSAGE);
    }
    smithCanvas.repaint();
  }

  private void txt_Cursor_WTGActionPerformed(ActionEvent evt)
  {
    try
    {
      // The typed value is the angle cursor's offset toward the generator from the reference
      // cursor. Both fields are then rewritten from the cursor itself, so they show the value the
      // cursor actually stored.
      double angleWTGtoRef = Double.parseDouble(this.txt_Cursor_WTG.getText());
      smithCanvas.getAngCursor().setCursorAngleToRefWTG(angleWTGtoRef, smithCanvas.getRefCursor());
      txt_Cursor_WTG.setText(df.format(smithCanvas.getAngCursor().getAngleToRefWTG(smithCanvas.getRefCursor())));
      txt_Cursor_WTL.setText(df.format(smithCanvas.getAngCursor().getAngleToRefWTL(smithCanvas.getRefCursor())));
    }
    catch (NumberFormatException e)
    {
      JOptionPane.showMessageDialog(null, jibberish, "?", JOptionPane.INFORMATION_MESSAGE);
    }
    smithCanvas.repaint();
  }

  private void txt_Cursor_WTLActionPerformed(ActionEvent evt)
  {
    try
    {
      double angleWTLtoRef = Double.parseDouble(this.txt_Cursor_WTL.getText());
      // Converts WTL to WTG as 0.5 minus the value, because half a wavelength is one full turn.
      // For example, 0.1 WTL becomes 0.4 WTG before being applied relative to the reference.
      smithCanvas.getAngCursor().setCursorAngleToRefWTG(0.5 - angleWTLtoRef, smithCanvas.getRefCursor());
      txt_Cursor_WTG.setText(df.format(smithCanvas.getAngCursor().getAngleToRefWTG(smithCanvas.getRefCursor())));
      txt_Cursor_WTL.setText(df.format(smithCanvas.getAngCursor().getAngleToRefWTL(smithCanvas.getRefCursor())));
    }
    catch (NumberFormatException e)
    {
      JOptionPane.showMessageDialog(null, jibberish, "?", JOptionPane.INFORMATION_MESSAGE);
    }
    smithCanvas.repaint();
  }
  /**
   * Removes the selected point, or warns when none is shown as selected.
   */
  private void bDelPointActionPerformed(ActionEvent evt)
  {
    if (smithCanvas.getShowSelected())
    {
      smithCanvas.getPoints().remove(smithCanvas.getIndexSelected());
      // The selection moves to the last remaining point, not to a neighbour of the deleted one.
      // Deleting the only point leaves the index at -1 with the highlight turned off below.
      smithCanvas.setIndexSelected(smithCanvas.getPoints().size() - 1);
      if (smithCanvas.getPoints().isEmpty())
      {
        smithCanvas.setShowSelected(false);
      }
      else
      {
        smithCanvas.setShowSelected(true);
      }

    }
    else
    {
      JOptionPane.showMessageDialog(null, noPointSelected, "?", JOptionPane.INFORMATION_MESSAGE);
    }
    smithCanvas.repaint();
  }
  /**
   * Appends the inverted copy of the selected point instead of replacing it, and selects the copy.
   * Inverting it again therefore adds a further point to the list.
   */
  private void bInvertActionPerformed(ActionEvent evt)
  {
    if (smithCanvas.getShowSelected())
    {
      SmithPoint selPoint = smithCanvas.getPoints().get(smithCanvas.getIndexSelected());
      smithCanvas.getPoints().add(selPoint.invertPoint());
      smithCanvas.setIndexSelected(smithCanvas.getPoints().size() - 1);
      smithCanvas.setShowSelected(true);
      smithCanvas.repaint();
    }
    else
    {
      JOptionPane.showMessageDialog(null, noPointSelected, "?", JOptionPane.INFORMATION_MESSAGE);
    }
  }
  private void bSetSWRActionPerformed(ActionEvent evt)
  {
    if (smithCanvas.getShowSelected())
    {
      SmithPoint selPoint = smithCanvas.getPoints().get(smithCanvas.getIndexSelected());
      // The circle's radius becomes the selected point's reflection magnitude for the current Z0.
      // The field is then refreshed with the matching SWR.
      smithCanvas.getSWRCircle().setR(selPoint.getRefl(smithCanvas.getZ0()));
      setSWRTXT();
      smithCanvas.repaint();
    }
    else
    {
      JOptionPane.showMessageDialog(null, noPointSelected, "?", JOptionPane.INFORMATION_MESSAGE);
    }
  }

  /**
   * Moves only the reference cursor, to the selected point's angle on the WTL scale. The angle
   * cursor stays where it is, so the two offset fields change to reflect the new reference.
   */
  private void bSetRefActionPerformed(ActionEvent evt)
  {
    if (smithCanvas.getShowSelected())
    {
      SmithPoint selPoint = smithCanvas.getPoints().get(smithCanvas.getIndexSelected());
      double desiredAngleRefWTL = selPoint.getAngleWTL(smithCanvas.getZ0());
      smithCanvas.getRefCursor().setCursorToAngleWTL(desiredAngleRefWTL);
      txt_Cursor_WTG.setText(df.format(smithCanvas.getAngCursor().getAngleToRefWTG(smithCanvas.getRefCursor())));
      txt_Cursor_WTL.setText(df.format(smithCanvas.getAngCursor().getAngleToRefWTL(smithCanvas.getRefCursor())));
      smithCanvas.repaint();
    }
    else
    {
      JOptionPane.showMessageDialog(null, noPointSelected, "?", JOptionPane.INFORMATION_MESSAGE);
    }
  }
  /**
   * Unlike the toggle, this changes only the rotated circle's value and leaves its visibility as
   * it is.
   */
  private void txt_ROTActionPerformed(ActionEvent evt)
  {
    try
    {
      smithCanvas.getRotCircle().setRotatedCircle(Double.parseDouble(this.txt_ROT.getText()));
    }
    catch (NumberFormatException e)
    {
      JOptionPane.showMessageDialog(null, jibberish, "?", JOptionPane.INFORMATION_MESSAGE);
    }
    smithCanvas.repaint();
  }
  /**
   * On a bad number Z0 keeps its previous value. The repaint still runs, so the chart shows
   * whatever state the canvas holds.
   */
  private void txt_Z0ActionPerformed(ActionEvent evt)
  {
    try
    {
      smithCanvas.setZ0(Double.parseDouble(this.txt_Z0.getText()));
    }
    catch (NumberFormatException e)
    {
      JOptionPane.showMessageDialog(null, jibberish, "?", JOptionPane.INFORMATION_MESSAGE);
    }
    smithCanvas.repaint();
  }
  /**
   * Places the angle cursor at the selected point's absolute WTG angle. The fields then show that
   * position as an offset from the reference cursor.
   */
  private void bSetCursorActionPerformed(ActionEvent evt)
  {
    if (smithCanvas.getShowSelected())
    {
      SmithPoint selPoint = smithCanvas.getPoints().get(smithCanvas.getIndexSelected());
      double angleWTG = selPoint.getAngleWTG(smithCanvas.getZ0());
      smithCanvas.getAngCursor().setCursorToAngleWTG(angleWTG);
      txt_Cursor_WTG.setText(df.format(smithCanvas.getAngCursor().getAngleToRefWTG(smithCanvas.getRefCursor())));
      txt_Cursor_WTL.setText(df.format(smithCanvas.getAngCursor().getAngleToRefWTL(smithCanvas.getRefCursor())));
      smithCanvas.repaint();
    }
    else
    {
      JOptionPane.showMessageDialog(null, noPointSelected, "?", JOptionPane.INFORMATION_MESSAGE);
    }
  }
  /**
   * Clears every point. The index is parked at 0 with the selection hidden, so point actions warn
   * until a new point is added.
   */
  private void bDelAllActionPerformed(ActionEvent evt)
  {
    smithCanvas.clearPoints();
    smithCanvas.setShowSelected(false);
    smithCanvas.setIndexSelected(0);
    smithCanvas.repaint();
  }
  /**
   * Needs a selected point. The real-part circle is set to that point's normalised real part. If
   * it meets the rotated circle, the two crossings are added as "opt_A" and "opt_B" with the
   * selected point's kind. Otherwise an error dialog is shown and nothing is added. The selection
   * stays on the original point in both cases.
   */
  private void bIntersectionRotReActionPerformed(ActionEvent evt)
  {
    if (smithCanvas.getShowSelected())
    {
      SmithPoint selectedPoint = smithCanvas.getPoints().get(smithCanvas.getIndexSelected());
      boolean imp = selectedPoint.getIsImpedance();
      smithCanvas.getReCircle().setRe(selectedPoint.getReNorm(smithCanvas.getZ0()));
      // The intersection test must come first: intersectionCircle is called only after
      // checkIntersectingCircle has confirmed that the circles meet.
      if (smithCanvas.getRotCircle().checkIntersectingCircle(smithCanvas.getReCircle()))
      {
        double[] coord = smithCanvas.getRotCircle().intersectionCircle(smithCanvas.getReCircle());
        double xa = coord[0];
        double ya = coord[1];
        double xb = coord[2];
        double yb = coord[3];
        SmithPoint optA = new SmithPoint("opt_A", 0, 0, imp);
        optA.setSmithPointByXY(xa, ya, smithCanvas.getZ0());
        smithCanvas.getPoints().add(optA);
        SmithPoint optB = new SmithPoint("opt_B", 0, 0, imp);
        optB.setSmithPointByXY(xb, yb, smithCanvas.getZ0());
        smithCanvas.getPoints().add(optB);
      }
      else
      {
        JOptionPane.showMessageDialog(null, errorIntersecting);
      }
      smithCanvas.repaint();
    }
    else
    {
      JOptionPane.showMessageDialog(null, noPointSelected, "?", JOptionPane.INFORMATION_MESSAGE);
    }
  }
  /**
   * Adds an impedance point where the angle cursor crosses the SWR circle. It uses the circle's
   * reflection magnitude and the cursor's angle converted for impedance, and takes its name from
   * txtNamePoint. No point needs to be selected beforehand.
   */
  private void bZCursorSWRActionPerformed(ActionEvent evt)
  {
    double refl = smithCanvas.getSWRCircle().getRefl();
    double angle = smithCanvas.getAngCursor().getAngleOfCorrespondingReflForZInRad();
    String name = txtNamePoint.getText();
    SmithPoint tmp = new SmithPoint(name, 0, 0, true);
    tmp.setSmithPointByReflAndReflAngleInRad(refl, angle, smithCanvas.getZ0());
    smithCanvas.getPoints().add(tmp);
    setSWRTXT();
    // The new point becomes the selection, so it can be used immediately by the point-based
    // actions.
    smithCanvas.setIndexSelected(smithCanvas.getPoints().size() - 1);
    smithCanvas.setShowSelected(true);
    smithCanvas.repaint();
  }
  /**
   * Puts the reference cursor back at WTG 0. The angle cursor is untouched, so its displayed
   * offset becomes its absolute WTG angle.
   */
  private void bResetRefActionPerformed(ActionEvent evt)
  {
    smithCanvas.getRefCursor().setCursorToAngleWTG(0);
    txt_Cursor_WTG.setText(df.format(smithCanvas.getAngCursor().getAngleToRefWTG(smithCanvas.getRefCursor())));
    txt_Cursor_WTL.setText(df.format(smithCanvas.getAngCursor().getAngleToRefWTL(smithCanvas.getRefCursor())));
    smithCanvas.repaint();
  }
  private void bRenameActionPerformed(ActionEvent evt)
  {
    if (smithCanvas.getShowSelected())
    {
      String newName = txtNewName.getText();
      SmithPoint old = smithCanvas.getPoints().get(smithCanvas.getIndexSelected());
      // Keeps only the first character of the current name and appends the new text. For example,
      // renaming "Zload" with "src" gives "Zsrc". The current name needs at least one character,
      // because substring(0, 1) throws StringIndexOutOfBoundsException on an empty string.
      old.setName(old.getName().substring(0, 1) + newName);
      smithCanvas.repaint();
    }
    else
    {
      JOptionPane.showMessageDialog(null, noPointSelected, "?", JOptionPane.INFORMATION_MESSAGE);
    }
  }
  /**
   * Reconfigures the entry row for the newly chosen mode. It sets the separator labels (+ and j
   * for rectangular input, < and ° for polar input), the default values and names, and which
   * fields can be edited or seen. The defaults it writes must parse as numbers, because
   * bAddPointActionPerformed parses both fields in every mode.
   */
  private void comboAddPointActionPerformed(ActionEvent evt)
  {
    if (comboAddPoint.getSelectedItem() == "Z")
    {
      lblAdd1.setText("+");
      lblAdd2.setText("j");
      // A fresh Z mode proposes the matched load Z0 + j0, written through df.
      txtAdd1.setText(df.format(smithCanvas.getZ0()));
      txtAdd2.setText("0.0");
      txtNamePoint.setText("name");
      txtAdd1.setEditable(true);
      txtAdd2.setEditable(true);
      txtAdd2.setVisible(true);
    }
    else if (comboAddPoint.getSelectedItem() == "z normalised")
    {
      lblAdd1.setText("+");
      lblAdd2.setText("j");
      txtAdd1.setText("1.0");
      txtAdd2.setText("0.0");
      txtNamePoint.setText("name");
      txtAdd1.setEditable(true);
      txtAdd2.setEditable(true);
      txtAdd2.setVisible(true);
    }
    else if (comboAddPoint.getSelectedItem() == "Y")
    {
      lblAdd1.setText("+");
      lblAdd2.setText("j");
      // The admittance default is 1/Z0. With Z0 = 50 that is 0.02 + j0, formatted by df.
      txtAdd1.setText(df.format(1 / smithCanvas.getZ0()));
      txtAdd2.setText("0.0");
      txtNamePoint.setText("name");
      txtAdd1.setEditable(true);
      txtAdd2.setEditable(true);
      txtAdd2.setVisible(true);
    }
    else if (comboAddPoint.getSelectedItem() == "y normalised")
    {
      lblAdd1.setText("+");
      lblAdd2.setText("j");
      txtAdd1.setText("1.0");
      txtAdd2.setText("0.0");
      txtNamePoint.setText("name");
      txtAdd1.setEditable(true);
      txtAdd2.setEditable(true);
      txtAdd2.setVisible(true);
    }
    else if (comboAddPoint.getSelectedItem() == "Z from Refl. coeff." || comboAddPoint.getSelectedItem() == "Y from Refl. coeff.")
    {
      // Polar entry: txtAdd1 is the reflection magnitude and txtAdd2 the angle in degrees, both
      // starting at 0, which is the chart centre.
      lblAdd1.setText("<");
      lblAdd2.setText("°");
      txtAdd1.setText("0.0");
      txtAdd2.setText("0.0");
      txtNamePoint.setText("name");
      txtAdd1.setEditable(true);
      txtAdd2.setEditable(true);
      txtAdd2.setVisible(true);
    }
    else if (comboAddPoint.getSelectedItem() == "Z(open)")
    {
      lblAdd1.setText("+");
      lblAdd2.setText("j");
      // Fixed, non-editable infinite value. Double.toString writes it as "Infinity", which parses
      // back to positive infinity.
      txtAdd1.setText(Double.toString(Double.POSITIVE_INFINITY));
      txtAdd2.setText("0.0");
      txtNamePoint.setText("open");
      txtAdd1.setEditable(false);
      txtAdd2.setEditable(false);
      txtAdd2.setVisible(true);
    }
    else if (comboAddPoint.getSelectedItem() == "Y(closed)")
    {
      lblAdd1.setText("+");
      lblAdd2.setText("j");
      txtAdd1.setText(Double.toString(Double.POSITIVE_INFINITY));
      txtAdd2.setText("0.0");
      txtNamePoint.setText("closed");
      txtAdd1.setEditable(false);
      txtAdd2.setEditable(false);
      txtAdd2.setVisible(true);
    }
    else if (comboAddPoint.getSelectedItem() == "Move selected WTG along SWR")
    {
      // The move modes use a single length in wavelengths. txtAdd2 is hidden but still holds "0.0"
      // so that the parse in bAddPointActionPerformed succeeds.
      lblAdd1.setText("WTG");
      lblAdd2.setText("");
      txtAdd1.setText("0.0");
      txtAdd2.setText("0.0");
      txtNamePoint.setText("name");
      txtAdd1.setEditable(true);
      txtAdd2.setEditable(false);
      txtAdd2.setVisible(false);
    }
    else if (comboAddPoint.getSelectedItem() == "Move selected WTL along SWR")
    {
      lblAdd1.setText("WTL");
      lblAdd2.setText("");
      txtAdd1.setText("0.0");
      txtAdd2.setText("0.0");
      txtNamePoint.setText("name");
      txtAdd1.setEditable(true);
      txtAdd2.setEditable(false);
      txtAdd2.setVisible(false);
    }
    else
    {
      // Reached by the two add-to-selected modes. Both fields start at zero, so pressing Add
      // unchanged adds nothing to the selected value.
      lblAdd1.setText("+");
      lblAdd2.setText("j");
      txtAdd1.setText("0.0");
      txtAdd2.setText("0.0");
      txtNamePoint.setText("name");
      txtAdd1.setEditable(true);
      txtAdd2.setEditable(true);
      txtAdd2.setVisible(true);
    }
  }
  /**
   * Admittance counterpart of bZCursorSWRActionPerformed. It takes the cursor angle converted for
   * admittance and creates the point with the admittance flag set.
   */
  private void bYCursorSWRActionPerformed(ActionEvent evt)
  {
    double refl = smithCanvas.getSWRCircle().getRefl();
    double angle = smithCanvas.getAngCursor().getAngleOfCorrespondingReflForYInRad();
    String name = txtNamePoint.getText();
    SmithPoint tmp = new SmithPoint(name, 0, 0, false);
    tmp.setSmithPointByReflAndReflAngleInRad(refl, angle, smithCanvas.getZ0());
    smithCanvas.getPoints().add(tmp);
    smithCanvas.setIndexSelected(smithCanvas.getPoints().size() - 1);
    smithCanvas.setShowSelected(true);
    setSWRTXT();
    smithCanvas.repaint();
  }
  private void txtSWRActionPerformed(ActionEvent evt)
  {
    String txt = txtSWR.getText();
    try
    {
      // The typed ratio is passed straight to the circle. The field keeps the user's text rather
      // than the df-formatted value.
      double SWR = Double.parseDouble(txt);
      smithCanvas.getSWRCircle().setSWR(SWR);
    }
    catch (NumberFormatException e)
    {
      JOptionPane.showMessageDialog(null, jibberish, "?", JOptionPane.INFORMATION_MESSAGE);
    }
    smithCanvas.repaint();
  }
  private void txtNewNameActionPerformed(ActionEvent evt)
  {
    bRenameActionPerformed(evt);
  }
  /**
   * Opens the About dialog centred on the screen, because setLocationRelativeTo(null) centres a
   * window when it has no reference component.
   */
  private void lblGnSMouseClicked(MouseEvent evt)
  {
    JAbout about = new JAbout(this, false);
    about.setLocationRelativeTo(null);
    about.setVisible(true);
  }
  private void formComponentResized(ComponentEvent evt)
  {
  }
  /**
   * Saves the canvas as a PNG at its current on-screen width and height, using the two menu check
   * items to decide what to include.
   */
  private void mPNGActionPerformed(ActionEvent evt)
  {
    JFileChooser chooser = new JFileChooser();
    FileNameExtensionFilter filter = new FileNameExtensionFilter("PNG file", "png", "PNG");
    chooser.setFileFilter(filter);
    chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
    int code = chooser.showSaveDialog(this);
    if (code == JFileChooser.APPROVE_OPTION)
    {
      File aFile = chooser.getSelectedFile();
      String name = aFile.getName();
      // Appends ".png" only when the chosen name contains no dot at all. For example, "chart"
      // becomes "chart.png", while "chart.v2" is kept as typed.
      if (name.indexOf('.') == -1)
      {
        name = name + ".png";
        aFile = new File(aFile.getParentFile(), name);
      }
      boolean SWR_Cursors = cCirclesAndCursors.isSelected();
      boolean watermark = cWatermark.isSelected();
      smithCanvas.saveCanvas(aFile, SWR_Cursors, watermark, smithCanvas.getWidth(), smithCanvas.getHeight());
    }
  }
  private void mDATActionPerformed(ActionEvent evt)
  {
    // This local symbol object hides the field of the same name. It gives the export a comma
    // decimal and a dot grouping separator, with fixed texts for infinity and NaN.
    DecimalFormatSymbols symbols = new DecimalFormatSymbols();
    symbols.setDecimalSeparator(',');
    symbols.setGroupingSeparator('.');
    symbols.setInfinity("Infinity");
    symbols.setNaN("NaN");
    df.setDecimalFormatSymbols(symbols);
    ArrayList<String> toSave = new ArrayList<>();
    // Z0 is joined as a plain double, so Double.toString is used rather than df. For example, 50
    // is written as "50.0" with a dot even though the rows below use commas.
    toSave.add("Z0\t" + smithCanvas.getZ0() + " \n" + " \n");
    toSave.add("Name\tRE\tIM\tREFL\tREFL ANGLE\tSWR\n");
    for (int i = 0; i < smithCanvas.getPoints().size(); i++)
    {
      SmithPoint currentPoint = smithCanvas.getPoints().get(i);
      // One tab-separated row per point, in list order: name, real part, imaginary part,
      // reflection magnitude, reflection angle in degrees and SWR. The last four are computed for
      // the current Z0.
      toSave.add(currentPoint.getName() + "\t" + df.format(currentPoint.getRe()) + "\t" + df.format(currentPoint.getIm()) + "\t" + df.format(currentPoint.getRefl(smithCanvas.getZ0())) + "\t" + df.format(currentPoint.getReflAngleInDeg(smithCanvas.getZ0())) + "\t" + df.format(currentPoint.getSWR(smithCanvas.getZ0())) + "\n");
    }
    // The rows are built before the save dialog opens. Cancelling the dialog discards them and
    // writes nothing.
    JFileChooser chooser = new JFileChooser();
    FileNameExtensionFilter filter = new FileNameExtensionFilter("DAT file", "dat", "DAT");
    chooser.setFileFilter(filter);
    chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
    int code = chooser.showSaveDialog(this);
    if (code == JFileChooser.APPROVE_OPTION)
    {
      File aFile = chooser.getSelectedFile();
      String name = aFile.getName();
      // Same extension rule as the PNG export: ".dat" is added only when the name contains no dot.
      if (name.indexOf('.') == -1)
      {
        name = name + ".dat";
        aFile = new File(aFile.getParentFile(), name);
      }
      FileChannel fc = null;
      try
      {
        // If the file cannot be opened, fc stays null, the error is logged and shown, and the
        // write block below is skipped.
        fc = (new FileOutputStream(aFile)).getChannel();
      }
      catch (FileNotFoundException ex)
      {
        Logger.getLogger(SmithChartForm.class.getName()).log(Level.SEVERE, null, ex);
        JOptionPane.showMessageDialog(null, "Output data file error: " + ex, "!", JOptionPane.ERROR_MESSAGE);
      }
      if (fc != null)
      {
        try
        {
          String currentToSave;
          for (int i = 0; i < toSave.size(); i++)
          {
            currentToSave = toSave.get(i);
            // Each row is written as its own buffer, encoded by String.getBytes with the
            // platform's default charset.
            fc.write(ByteBuffer.wrap(currentToSave.getBytes()));
          }
        }
        catch (IOException ex)
        {
          Logger.getLogger(SmithChartForm.class.getName()).log(Level.SEVERE, null, ex);
          JOptionPane.showMessageDialog(null, "Output data file error: " + ex, "!", JOptionPane.ERROR_MESSAGE);
        }
        try
        {
          // Closing is attempted even after a write error. Closing the channel also closes the
          // FileOutputStream it came from.
          fc.close();
        }
        catch (IOException ex)
        {
          Logger.getLogger(SmithChartForm.class.getName()).log(Level.SEVERE, null, ex);
        }
      }
    }
    // Runs whether or not a file was chosen or written. It restores '.' and ' ' on the local
    // symbol object and installs that object, so from then on df uses it, with its "Infinity" and
    // "NaN" texts, instead of the object from Constants.
    symbols.setDecimalSeparator('.');
    symbols.setGroupingSeparator(' ');
    df.setDecimalFormatSymbols(symbols);
  }
  private void mAboutActionPerformed(ActionEvent evt)
  {
    JAbout about = new JAbout(this, false);
    about.setLocationRelativeTo(null);
    about.setVisible(true);
  }

  /**
   * Opens the online manual in the system browser. When there is no desktop support or no browse
   * action, it only prints a line to standard error and shows no dialog.
   */
  private void mHelpHelpActionPerformed(ActionEvent evt)
  {
    if (!Desktop.isDesktopSupported())
    {
      System.err.println("Desktop is not supported");
      return;
    }
    Desktop desktop = Desktop.getDesktop();
    if (!desktop.isSupported(Desktop.Action.BROWSE))
    {
      System.err.println("Desktop doesn't support the browse action");
      return;
    }
    try
    {
      // Any failure, such as a malformed URI or no registered browser, is caught here and only its
      // message is printed.
      URI uri = new URI("http://downloads.example/project/smithchart/manual.pdf");
      desktop.browse(uri);
    }
    catch (Exception e)
    {
      System.err.println(e.getMessage());
    }
  }
  private void smithCanvasAncestorResized(HierarchyEvent evt)
  {
  }
  private void smithCanvasMouseClicked(MouseEvent evt)
  {
  }
  private void bShowComponentsActionPerformed(ActionEvent evt)
  {
    // The canvas flag follows the toggle's pressed state, and the repaint shows or hides the
    // components at once.
    smithCanvas.setShowComponents(bShowComponents.isSelected());
    smithCanvas.repaint();
  }
  private void cShowAngleActionPerformed(ActionEvent evt)
  {
    // Reference comparison against the literals in the cShowAngle model. At most one of the WTG
    // and WTL scales is turned on at a time.
    if (cShowAngle.getSelectedItem() == "Show WTG")
    {
      smithCanvas.setShowWTG(true);
      smithCanvas.setShowWTL(false);
    }
    else if (cShowAngle.getSelectedItem() == "Show WTL")
    {
      smithCanvas.setShowWTG(false);
      smithCanvas.setShowWTL(true);
    }
    else
    {
      smithCanvas.setShowWTG(false);
      smithCanvas.setShowWTL(false);
    }
    smithCanvas.repaint();
  }
  private void formMouseWheelMoved(MouseWheelEvent evt)
  {
    // Same percentage as the reset handler, computed in a different order: for example, scale 3
    // with initial scale 2 gives 150%. It reflects the scale the canvas holds when this listener
    // runs.
    txtZoom.setText(Math.round(smithCanvas.getScale() / smithCanvas.getInitialScale() * 100.0) + "%");
  }
  private void bNextPointActionPerformed(ActionEvent evt)
  {
    // Steps the selection forward with wraparound. With three points, index 2 moves to 0. The
    // selection flag is turned on whenever the list is not empty.
    int index = smithCanvas.getIndexSelected();
    int maxIndex = smithCanvas.getPoints().size() - 1;
    smithCanvas.setShowSelected(maxIndex >= 0);
    // With an empty list maxIndex is -1, so the index is reset to 0 while the flag set above stays
    // false.
    if (++index > maxIndex)
    {
      index = 0;
    }
    smithCanvas.setIndexSelected(index);
    smithCanvas.repaint();
  }
  private void bPrevPointActionPerformed(ActionEvent evt)
  {
    // Steps the selection back with wraparound. With three points, index 0 moves to 2.
    int index = smithCanvas.getIndexSelected();
    int maxIndex = smithCanvas.getPoints().size() - 1;
    smithCanvas.setShowSelected(maxIndex >= 0);
    // With an empty list the index becomes -1 while the flag stays false, so point actions still
    // warn.
    if (--index <= -1)
    {
      index = maxIndex;
    }
    smithCanvas.setIndexSelected(index);
    smithCanvas.repaint();
  }
  /**
   * Applies the Z0 field to the canvas and repaints, in the same steps as txt_Z0ActionPerformed.
   */
  private void updateChart()
  {
    try
    {
      smithCanvas.setZ0(Double.parseDouble(this.txt_Z0.getText()));
    }
    catch (NumberFormatException e)
    {
      JOptionPane.showMessageDialog(null, jibberish, "?", JOptionPane.INFORMATION_MESSAGE);
    }
    smithCanvas.repaint();
  }
  private void bUpdateZ0ActionPerformed(ActionEvent evt)
  {
    // The button reuses the Enter handler of the Z0 field.
    txt_Z0ActionPerformed(evt);
  }
  /**
   * @param args Command line arguments.
   */
  public static void main(String args[])
  {
    /* Set the Windows look and feel; elsewhere plain Metal text keeps to the fixed layout */
    javax.swing.UIManager.put("swing.boldMetal", Boolean.FALSE);
    // Looks for an installed look and feel named "Windows" and applies the first match. If there
    // is none, the default stays in place.
    try
    {
      for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels())
      {
        if ("Windows".equals(info.getName()))
        {
          javax.swing.UIManager.setLookAndFeel(info.getClassName());
          break;
        }
      }
    }
    catch (ClassNotFoundException ex)
    {
      // Each of these failures is only logged. The window still opens with the look and feel that
      // was already active.
      java.util.logging.Logger.getLogger(SmithChartForm.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
    }
    catch (InstantiationException ex)
    {
      java.util.logging.Logger.getLogger(SmithChartForm.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
    }
    catch (IllegalAccessException ex)
    {
      java.util.logging.Logger.getLogger(SmithChartForm.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
    }
    catch (javax.swing.UnsupportedLookAndFeelException ex)
    {
      java.util.logging.Logger.getLogger(SmithChartForm.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
    }

    /* Create and display the form */
    java.awt.EventQueue.invokeLater(new Runnable()
    {

      // Builds and shows the window on the event dispatch thread, where all Swing components are
      // expected to be created.
      public void run()
      {
        new SmithChartForm().setVisible(true);

      }
    });
  }
  // Variables declaration - do not modify                     
  private JButton bAddPoint;
  private JButton bDelAll;
  private JButton bDelPoint;
  private JButton bIntersectionSWR1plusjX;
  private JButton bIntersectionRotRe;
  private JButton bInvert;
  private JButton bNextPoint;
  private JButton bPrevPoint;
  private JToggleButton bROT;
  private JButton bRename;
  private JButton bResetRef;
  private JButton bResetZoom;
  private JButton bSetCursor;
  private JButton bSetRef;
  private JButton bSetSWR;
  private JToggleButton bShowComponents;
  private JButton bUpdateZ0;
  private JButton bYCursorSWR;
  private JButton bZCursorSWR;
  private JCheckBoxMenuItem cCirclesAndCursors;
  /**
   * Raw combo type: getSelectedItem returns Object, which is compared by reference with the
   * model's literals.
   */
  private JComboBox cShowAngle;
  private JCheckBoxMenuItem cWatermark;
  /**
   * Raw combo type. Its selected string decides both the entry layout and the kind of point that
   * bAddPointActionPerformed creates.
   */
  private JComboBox comboAddPoint;
  private JLabel lblZoom;
  private JPopupMenu.Separator jSep;
  private JLabel lblAdd1;
  private JLabel lblAdd2;
  private JLabel lblGnS;
  private JLabel lblSWR;
  private JLabel lbl_Cursor_WTG;
  private JLabel lbl_Cursor_WTL;
  private JLabel lbl_Z0;
  private JMenuItem mAbout;
  private JMenuItem mDAT;
  private JMenu mFile;
  private JMenu mHelp;
  private JMenuItem mHelpHelp;
  private JMenuItem mPNG;
  private JMenu mPNGSet;
  private JMenuBar mSmith;
  private JPanel pAddPoint;
  private JPanel pCircles;
  private JPanel pControl;
  private JPanel pCursors;
  private JPanel pIntersections;
  private JPanel pPointOp;
  private JPanel pRef;
  private JPanel pSmith;
  private JPanel pZ0;
  /**
   * Holds the chart and all of its state. Every handler reads and changes that state through this
   * one reference.
   */
  private SmithCanvas2 smithCanvas;
  /**
   * The meaning of this field depends on the mode: a real part, a reflection magnitude, or a
   * length in wavelengths.
   */
  private JTextField txtAdd1;
  /**
   * Imaginary part or reflection angle in degrees, depending on the mode. It is hidden but still
   * parsed in the move modes.
   */
  private JTextField txtAdd2;
  private JTextField txtNamePoint;
  private JTextField txtNewName;
  private JTextField txtSWR;
  /**
   * Read-only zoom percentage, written by the reset and mouse-wheel handlers.
   */
  private JTextField txtZoom;
  /**
   * Angle-cursor offset from the reference cursor on the WTG scale. It is rewritten whenever
   * either cursor moves.
   */
  private JTextField txt_Cursor_WTG;
  private JTextField txt_Cursor_WTL;
  private JTextField txt_ROT;
  private JTextField txt_Z0;
  // End of variables declaration
}
