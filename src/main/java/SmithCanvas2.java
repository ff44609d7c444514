/*
 * Draws an interactive Smith chart on an AWT canvas and lets the user pan, zoom, select points and
 * export the picture as a PNG. update renders paint into a fresh off-screen image each time. paint
 * places the chart centre at (scale+offset_x, scale+offset_y), then draws the grid from
 * generateGrid and drawPartOfGrid, the SWR and rotation circles, the cursors, the points and
 * finally the selected point's details. The mouse handlers share clickx/clicky, scale and the
 * offsets with paint and call repaint after changing them. saveCanvas reuses paint or paintPure on
 * an image graphics, switching flags around the call.
 */
import java.awt.BasicStroke;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;
import javax.swing.JOptionPane;

/**
 * The canvas where the Smith chart is drawn. 
 * From this class we can access any elements of the plot: grid, SWR,
 * cursors, ...
 */
public class SmithCanvas2 extends Canvas implements MouseListener, MouseWheelListener, MouseMotionListener {
	// scale to draw the Smith chart (zoom property)
	private static final double initialScale=230;
    /**
     * Radius in pixels of one chart unit. The real axis drawn by generateGrid spans from -scale to
     * scale around the centre, so offset_x and offset_y are the left and top edges of the chart's
     * bounding square on screen.
     */
    private double scale=initialScale;
	// position of the chart
	private static double initialOffset_x=60;
	private static double initialOffset_y=50;
    private double offset_x=initialOffset_x;
    private double offset_y=initialOffset_y;
    // reference impedance
    private double Z0=50;
    // index of the selected point
    private int indexSelected=0;
    // show/hide items in the Smith chart
    private boolean showRot=false;
    private boolean showSelected=false;
    private boolean showSWR=true;
    private boolean showCursors=true;
    private boolean showWTG=false;
    private boolean showWTL=false;
    /**
     * Used only by saveCanvas to draw the watermark.
     */
    private UserLabel lUser=new UserLabel(0.2, 0.2);
    // initialize the cursors
    private AngularCursor angCursor=new AngularCursor(0.0);
	/**
	 * Reference for the WTG/WTL arcs: paint measures angCursor's angle relative to this cursor and
	 * draws this one dashed.
	 */
	private AngularCursor refCursor=new AngularCursor(0.25);
	private SWRCircle swr_circ=new SWRCircle(2);
    private RotCircle rot_circ=new RotCircle(0);
    /**
     * paint resets re_circ and im_circ to the selected point's normalized values before drawing
     * them, so their constructor values matter only until the first such paint.
     */
    private ReCircle re_circ=new ReCircle(0);
    private ImCircle im_circ=new ImCircle(0);
    private ReCircle circ_1plusjX=new ReCircle(1);
    /**
     * Holds the SmithPoint objects. getPoints returns this same list, so callers change it
     * directly.
     */
    private ArrayList<SmithPoint> points=new ArrayList<SmithPoint>();
    private Circle outer=new ReCircle(0);
    /**
     * Clip shape for the outer circle. generateGrid rebuilds it at the current scale, and paint
     * depends on that having happened before it clips the selected point's reactance circle.
     */
    private Ellipse2D ell_outer=new Ellipse2D.Float();

    /**
     * When true, paint draws wave arrows for the selected point instead of its highlight circles
     * and details.
     */
    private boolean showComponents=false;
    // fonts to draw labels
    private static Font nameFont=new Font("Tahoma", Font.BOLD, 14);
    private static Font labelFont=new Font("Tahoma", Font.PLAIN, 11);
    // clickx and clicky are the last positions of the mouse when
    // it was clicked (it is used to create the dragging behaviour)
    private int clickx, clicky;
    // strokes to draw paths (normal and thicker)
    private static BasicStroke normal=new BasicStroke(1.0f);
    private static BasicStroke normal_thicker=new BasicStroke(2.0f);
    // dashed stroke for the reference cursor
    private static final float[] dashPattern1={10.0f, 5.0f, 5.0f, 5.0f};
    /**
     * The pattern is a 10-pixel dash, a 5-pixel gap, a 5-pixel dash and a 5-pixel gap. paint uses
     * this stroke only for refCursor.
     */
    private static BasicStroke dashedstroke=new BasicStroke(2.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 1.0f, dashPattern1, 0.0f);
    private Color background=Color.white;
    // double buffering behaviour
    private BufferedImage bufferedImage;
    /**
     * Pixels added to or removed from scale for each wheel event.
     */
    private static double stepSize=23.0;

    /**
     * When true, paint fills with white instead of the chosen background. Only saveCanvas sets it,
     * and only around its paint call.
     */
    private boolean saveCanvasInProgress=false;

    /**
     * The canvas registers itself for its own mouse, wheel and motion events, so the handlers
     * below need no outside wiring.
     */
    public SmithCanvas2() {
        this.addMouseListener(this);
        this.addMouseWheelListener(this);
        this.addMouseMotionListener(this);
    }
    // getters / setters
    public double getScale() {
        return this.scale;
    }
    public double getInitialScale() {
        return initialScale;
    }
    public void setScale(double value) {
        this.scale=value;
    }
    /**
     * Restores the initial scale and offsets but does not repaint, so the caller must request a
     * repaint to show the change.
     */
    public void resetZoom() {
        setScale(initialScale);
        setOffset_x(initialOffset_x);
        setOffset_y(initialOffset_y);
    }
    public double getOffset_x() {
        return this.offset_x;
    }
    public void setOffset_x(double value) {
        this.offset_x=value;
    }
    public double getOffset_y() {
        return this.offset_y;
    }
    public void setOffset_y(double value) {
        this.offset_y=value;
    }
    public double getZ0() {
        return this.Z0;
    }
    private static final String errorZ0=Constants.errorZ0;
    /**
     * Set impedance. A value of 0 or less shows a dialog first and then throws, so Z0 keeps its
     * previous value.
     * @param value impedance in Ohm
     */
    public void setZ0(double value) {
    	if (value <= 0) {
            JOptionPane.showMessageDialog(null, errorZ0, "?", JOptionPane.INFORMATION_MESSAGE);
            throw new IllegalArgumentException(errorZ0);
    	}
        this.Z0=value;
    }
    public AngularCursor getAngCursor() {
        return this.angCursor;
    }
    public AngularCursor getRefCursor() {
    	return this.refCursor;
    }
    public SWRCircle getSWRCircle() {
        return this.swr_circ;
    }
    public RotCircle getRotCircle() {
        return this.rot_circ;
    }
    public ReCircle getReCircle() {
    	return this.re_circ;
    }
    public ReCircle get1plusjX() {
    	return this.circ_1plusjX;
    }
    public ArrayList<SmithPoint> getPoints() {
        return this.points;
    }
    
    /**
     * clear points
     */
    public void clearPoints() {
    	this.points.clear();
    }
    /**
     * get the index of the selected point
     * @return the index of the selected point
     */
    public int getIndexSelected() {
    	return this.indexSelected;
    }
    /**
     * change the index of the selected point
     * 
     * @param value new index for the selected point
     */
    public void setIndexSelected(int value) {
    	this.indexSelected=value;
    }
    /**
     * Show rotation circles and/or circles center at the origin
     * @param the value
     */
    public void setShowRot(boolean value) {
        this.showRot=value;
    }
    /**
     * Show selected point / hide it.
     * @param the value
     */
    public void setShowSelected(boolean value) {
    	this.showSelected=value;
    }
    /**
     * Informs whether the selected point is being shown or not
     * @return true if the selected point is being shown
     */
    public boolean getShowSelected() {
    	return this.showSelected;
    }
    public void setShowComponents(boolean value) {
        this.showComponents=value;
    }
    public boolean getShowComponents() {
        return this.showComponents;
    }
    public void setShowWTG(boolean value) {
    	this.showWTG=value;
    }
    public boolean getShowWTG() {
    	return this.showWTG;
    }
    public void setShowWTL(boolean value) {
    	this.showWTL=value;
    }
    public boolean getShowWTL() {
    	return this.showWTL;
    }
    /**
     * Get the x component of the initial offset for the Smith chart
     * @return the x component of the initial offset
     */
    public double getInitialOffsetx() {
    	return initialOffset_x;
    }
    /**
     * Get the y component of the initial offset for the Smith chart
     * @return the y component of the initial offset
     */
    public double getInitialOffsety() {
    	return initialOffset_y;
    }
    /**
     * Set background color
     * @param value background color
     */
    public void setBackground (Color value) {
        this.background=value;
    }
    /**
     * Paint into an off-screen image and copy it to the canvas.
     * @param Graphics g
     */
    public void update (Graphics g) {
		Rectangle rect=this.getBounds();
		// A new image the size of the canvas is created on every update, so a resized canvas is
		// always redrawn at full size. Copying it with a single drawImage avoids the flicker of
		// clearing the screen directly.
		this.bufferedImage=new BufferedImage(rect.width,rect.height,BufferedImage.TYPE_INT_RGB);
		this.paint(this.bufferedImage.getGraphics());
		g.drawImage(this.bufferedImage,0,0,null);
	}
    /**
     * Paint the canvas
     */
    public void paint(Graphics g) {
        Graphics2D g2=(Graphics2D)g;
		SmithPoint tmpPoint;
		SmithPoint selectedPoint=null;
		int i;

        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setColor(background);
        if(saveCanvasInProgress==true)
        	g2.setColor(Color.WHITE);
		Rectangle rect=this.getBounds();
		// clean the whole area
		g2.clearRect(0,0,rect.width,rect.height);
		// clearRect fills with the graphics object's background, then fillRect covers the whole
		// area with the current colour set just above.
		g2.fillRect(0,0,rect.width,rect.height);
		// position the origin of coordinates and apply scale to it
		AffineTransform at=new AffineTransform();
        // setTransform replaces any transform already on g, so all later drawing uses chart pixels
        // with the origin at the chart centre. With the defaults that centre is at (290, 280).
        at.setToTranslation( scale + offset_x, scale + offset_y);
        g2.setTransform(at);
        // paint first the grid
        g2.setStroke(normal);
        // The grid is drawn first so it sits beneath everything else, and so ell_outer matches the
        // current scale before it is used as a clip further down.
        generateGrid(g2);
        // paint the rotation circles
        g2.setStroke(normal_thicker);
        if (showRot) {
        	rot_circ.drawCircle(g2,scale,Color.ORANGE);
        }
        if (showSWR) {
        	g2.setStroke(normal_thicker);
        	swr_circ.drawCircle(g2, scale, Color.GREEN);
        }
        // paint cursors
        if (showCursors) {
        	g2.setColor(Color.YELLOW);
        	g2.setStroke(dashedstroke);
        	g2.draw(refCursor.drawCursor(scale));
        	g2.setStroke(normal_thicker);        	
        	g2.draw(angCursor.drawCursor(scale));
        	g2.setColor(Color.BLUE);
        	if (showWTG) {
        		// The arc is built from the reference cursor's WTG angle and the main cursor's WTG
        		// angle measured from that reference. The WTL branch below does the same with WTL
        		// angles.
        		WTGArc arc_of_wtg=new WTGArc(refCursor.getAngleWTG(), angCursor.getAngleToRefWTG(refCursor), Color.ORANGE);
        		arc_of_wtg.drawWTGArc(g2,scale);
        	}
        	if (showWTL) {
        		WTLArc arc_of_wtl=new WTLArc(refCursor.getAngleWTL(), angCursor.getAngleToRefWTL(refCursor), Color.ORANGE);
        		arc_of_wtl.drawWTLArc(g2,scale);
        	}        	
        }
        // draw the trace
        g2.setFont(nameFont);
        // remove any clip for the points
        g2.setClip(null);
        g2.setStroke(normal_thicker);
        // Every point except the shown selected one is drawn in blue with its label. If
        // showSelected is false or indexSelected matches no index, nothing is held back and no
        // details are drawn.
        for (i=0;i<points.size();i++) {
        	tmpPoint=points.get(i);
        	// the selected point is drawn later when it is being shown
        	if ((i==indexSelected)&&(showSelected))
        		selectedPoint = tmpPoint;
        	else {
        		g2.setColor(Color.BLUE);
        		// the points will be shown except the selected (if it is selected)
        		g2.setStroke(normal_thicker);
        		g2.draw(tmpPoint.drawPoint(scale, Z0));
        		// the point will also have its label
        		tmpPoint.drawLabel(g2, scale, Z0);
        	}
        }
		// now show the details for the selected point if it was
        // found and showSelected is true
		if ((showSelected)&&(selectedPoint!=null)) {
			// set its color (to see differences with the rest of the points)
			g2.setColor(Color.MAGENTA);
        	double[] tmpArray=selectedPoint.getPosition(scale, Z0);
        	// rearrange circles on the main grid
        	re_circ.setRe(selectedPoint.getReNorm(Z0));
        	// Both highlight circles move to the selected point's normalized resistance and
        	// reactance before they are drawn.
        	im_circ.setIm(selectedPoint.getImNorm(Z0));
        	// remove the clipping
        	g2.setClip(null);
			if (showComponents) {
        		String labelf="Vf";
        		String labelr="Vr";
        		String labelt="Vtot";
        		if (!selectedPoint.getIsImpedance()) {
        			labelf="If";
        			labelr="Ir";
        			labelt="Itot";
        		}
        		Arrow vf=new Arrow(-1.0*scale,0.0*scale,0.0*scale,0.0*scale,Color.red,labelf);
        		vf.drawArrow(g2);
        		Arrow vr=new Arrow(0.0*scale,0.0*scale,(tmpArray[0]*scale),tmpArray[1]*scale,Color.magenta,labelr); 
        		vr.drawArrow(g2);
        		Arrow vtot=new Arrow(-1.0*scale,0.0*scale,tmpArray[0]*scale,tmpArray[1]*scale,Color.ORANGE,labelt);
        		vtot.drawArrow(g2);
			}
			if (!showComponents) {
				g2.setStroke(normal);
				re_circ.drawCircle(g2, scale, Color.MAGENTA);
				// add a clip to avoid the circles go outside or the outer circle
				g2.setClip(ell_outer);
				// Only the reactance circle is clipped to the outer circle; the resistance circle
				// above is drawn without a clip.
				im_circ.drawCircle(g2, scale, Color.MAGENTA);
				g2.setClip(null);  
				
				g2.setStroke(normal_thicker);
				g2.setColor(Color.MAGENTA);
				selectedPoint.drawDetails(g2, scale, Z0);			
			}
			// The selected point is drawn last, in magenta, so it lies on top of the circles,
			// arrows and other points.
			g2.setColor(Color.MAGENTA);
			g2.draw(selectedPoint.drawPoint(scale, Z0));
		}
    }
    
    /**
     * method to paint the canvas without showing information of the selected
     * point, the rotations, the SWR circle nor the cursors. This is useful if
     * we want to save the plot without having artifacts on it.
     * @param g
     */
    public void paintPure(Graphics g) {
    	// Only showSelected and showRot are saved and restored. After the paint call, the SWR
    	// circle and cursors are switched on whatever their earlier state.
    	boolean showSelectedOri=showSelected;
    	boolean showRotOri=showRot;
    	showSelected=false;
    	showRot=false;
    	showSWR=false;
    	showCursors=false;
    	paint(g);
    	// set again to original values
    	showSelected=showSelectedOri;
    	showRot=showRotOri;
    	showSWR=true;
    	showCursors=true;
    }
    /**
     * Generate circles and lines of the Smith Chart
     * @param g2 the graphic area as Graphics2D
     */
    public void generateGrid(Graphics2D g2) {
		// Each array starts at 0.0, which drawPartOfGrid uses as its outer boundary, and ends at
		// the value that limits how far that pass's circles reach. For mainGrid4, the circles from
		// 0.2 to 2.0 in steps of 0.2 are cut at the 2.0 circles.
		double[] mainGrid={0.0, 0.05, 0.1, 0.15, 0.2};
		drawPartOfGrid(mainGrid,g2);
		double[] mainGrid2={0.0, 0.1, 0.2, 0.3, 0.4, 0.5};
		drawPartOfGrid(mainGrid2,g2);
		double[] mainGrid3={0.0, 0.1, 0.2, 0.3, 0.4, 0.5, 0.6, 0.7, 0.8, 0.9, 1.0};
		drawPartOfGrid(mainGrid3,g2);
		double[] mainGrid4={0.0, 0.2, 0.4, 0.6, 0.8, 1.0, 1.2, 1.4, 1.6, 1.8 ,2.0};
		drawPartOfGrid(mainGrid4,g2);
		double[] mainGrid5={0.0, 1.0, 2.0, 3.0, 4.0, 5.0};
		drawPartOfGrid(mainGrid5,g2);
		double[] mainGrid6={0.0, 5.0, 10.0, 20.0, 50.0};
		drawPartOfGrid(mainGrid6,g2);
		// remove any clip for the outer circle
		g2.setClip(null);
		// finally the outer circle
		ell_outer=outer.getEllipse(scale);
		// ell_outer is rebuilt on each paint from the current scale, before the clip below and the
		// clip in paint use it.
		outer.drawCircle(g2,scale);
		// real axis
		g2.drawLine((int)Math.round(-scale),0,(int)Math.round(scale),0);
		// avoid the circles to go outside the outer circle
		g2.setClip(ell_outer);
		// circles for the normalized values r=50 and x=+/-50
		Circle c50=new ReCircle(50);
		// These r=50 and x=±50 circles are clipped to the outer circle, so only the parts inside
		// it show.
		c50.drawCircle(g2, scale);
		Circle cp50j=new ImCircle(50);
		cp50j.drawCircle(g2, scale);
		Circle cn50j=new ImCircle(-50);
		cn50j.drawCircle(g2, scale);
		g2.setClip(null);
		// labels of the main circles in the grid with font and color
		g2.setColor(Color.GRAY);
		g2.setFont(labelFont);
		// labels for the real and imaginary values
		double[] values1={0.0,0.2,0.5,1.0,2.0,5.0};		
		ArrayList<SmithLabel> labels =new ArrayList<SmithLabel>();
		for (int i=0;i<values1.length;i++) {
			labels.add(new SmithLabel(Double.toString(values1[i]),values1[i],0.0));
			labels.add(new SmithLabel(Double.toString(values1[i]),0,values1[i]));
			// Zero gets no negative label, so 0.0 gets two labels and every other value gets
			// three. The text comes from Double.toString, for example "0.2" or "1.0".
			if (values1[i] != 0.0) 
				labels.add(new SmithLabel("-"+Double.toString(values1[i]),0,-values1[i]));
		}
		SmithLabel tmp;
		for (int i=0;i<labels.size();i++) {
			tmp=labels.get(i);
			tmp.drawLabel(g2, scale, Z0);
		}
    }
    /**
     * Draw a part of the Smith chart grid (resistance and reactance circles
     * of the given values, clipped to their zone)
     */
    public void drawPartOfGrid(double[] mainGrid,Graphics2D g2) {
    	// boundaries defined using ellipses
    	Ellipse2D leftRe=new Ellipse2D.Float();
    	// leftRe is a circle centred on the origin whose radius is scale times the getR of the
    	// first grid value's resistance circle. With the 0.0 that every array starts with, it
    	// bounds the whole pass.
    	Circle leftReBorder = new ReCircle(mainGrid[0]);
        leftRe.setFrame((int)Math.round(-scale*leftReBorder.getR()),
        		(int)Math.round(-scale*leftReBorder.getR()),
        		(int)Math.round(scale*2*leftReBorder.getR()),
        		(int)Math.round(scale*2*leftReBorder.getR()));
    	// convert to an area (for the clipping)
    	Area area_leftReBorder = new Area(leftRe);
    	// circle of the largest real value
    	Ellipse2D rightRe=new Ellipse2D.Float();
    	int indexMainGrid=mainGrid.length-1;
    	Circle rightReBorder = new ReCircle(mainGrid[indexMainGrid]);
    	// The frame spans x from (1-2R)*scale to scale, so this circle of radius R*scale touches
    	// the right end of the real axis. For R=0.5 it spans from 0 to scale.
    	rightRe.setFrame((int)Math.round(-(2*rightReBorder.getR()-1)*scale),
        	(int)Math.round(-rightReBorder.getR()*scale),
        	(int)Math.round(rightReBorder.getR()*2*scale),
        	(int)Math.round(rightReBorder.getR()*2*scale));
    	Area area_rightReBorder = new Area(rightRe);
    	// extremes of the positive imaginary axis
    	Ellipse2D posIm=new Ellipse2D.Float();
    	Circle posImBorder = new ImCircle(mainGrid[indexMainGrid]);
    	// This circle is centred at (scale, -R*scale), which is above the real axis because screen
    	// y grows downward, so it also touches the point (scale, 0). negIm mirrors it below, with
    	// its frame starting at y=0.
    	posIm.setFrame((int)Math.round(scale*(1-posImBorder.getR())),
            	(int)Math.round(-2*scale*posImBorder.getR()),
            	(int)Math.round(2*scale*posImBorder.getR()),
            	(int)Math.round(2*scale*posImBorder.getR()));
    	Area area_posIm = new Area(posIm);
    	// extremes of the negative imaginary axis
    	Ellipse2D negIm=new Ellipse2D.Float();
    	Circle negImBorder = new ImCircle(-mainGrid[indexMainGrid]);
    	negIm.setFrame((int)(Math.round(scale*(1-negImBorder.getR()))),
            	0,
            	(int)Math.round(2*scale*negImBorder.getR()),
            	(int)Math.round(2*scale*negImBorder.getR()));
    	Area area_negIm = new Area(negIm);
    	
    	// two zones are necessary for the clip (drawing circles):
    	// the real circles are clipped outside the largest imaginary circles,
    	// the imaginary circles outside the largest real circle
    	Area zone1 = (Area)area_leftReBorder.clone();
    	// zone1 keeps resistance circles out of the area inside the outermost positive and
    	// negative reactance circles. zone2 keeps reactance circles out of the area inside the
    	// outermost resistance circle. Cloning lets each zone be cut from the same boundary
    	// separately.
    	Area zone2 = (Area)area_leftReBorder.clone();
        zone1.subtract(area_posIm);
        zone1.subtract(area_negIm);
        zone2.subtract(area_rightReBorder);
    	// now the clip
    	g2.setClip(area_leftReBorder);
    	g2.setColor(Color.BLACK);
    	// now draw the circles
        Circle[] reCircles = new Circle[mainGrid.length];
        Circle[] posCircles = new Circle[mainGrid.length];
        Circle[] negCircles = new Circle[mainGrid.length];
    	g2.setClip(zone1);
    	// Starts at 1 because mainGrid[0] only defines the boundary and is not drawn as a grid
    	// circle here.
    	for (int i=1;i<mainGrid.length;i++) {
    		// real axis
            reCircles[i] = new ReCircle(mainGrid[i]);
            reCircles[i].drawCircle(g2,scale);
    	}    
        g2.setClip(zone2);
        // then the imaginary circles
        for (int i=0;i<mainGrid.length;i++) {
        	// ensure all the circles are different to zero (curves on the right side)
        	if (mainGrid[i] != 0) {
                // Each nonzero value draws a mirrored pair; for example, 0.5 gives the +0.5 and
                // -0.5 circles. The array slots for zero stay null.
                posCircles[i] = new ImCircle(mainGrid[i]);
                negCircles[i] = new ImCircle(-mainGrid[i]);
        		posCircles[i].drawCircle(g2,scale);
        		negCircles[i].drawCircle(g2,scale);
        	}
        }
    }
    /**
     * mousePressed to handle the dragging event and the point selection
     *
     * @param the MouseEvent
     */
    public void mousePressed(MouseEvent event) {
        // position of the click relative to the chart origin
        clickx = event.getX() - (int)Math.round(scale + offset_x);
        // The click is stored relative to the chart centre, the same frame as the areas from
        // drawPoint, so contains can test it directly. With the defaults, a click at (300, 280)
        // gives (10, 0).
        clicky = event.getY() - (int)Math.round(scale + offset_y);
        SmithPoint tmpPoint;
        Area tmpArea;
        int i;
        showSelected = false;
        // showSelected is cleared first, so a click that misses every point hides the selection.
        // When point areas overlap, the highest index wins because the loop keeps going.
        for (i=0;i<points.size();i++) {
        	tmpPoint = points.get(i);
        	tmpArea = tmpPoint.drawPoint(scale,Z0);
        	// If any of the points contains this mouse position, turn showSelected ON
        	// and select that point
        	if (tmpArea.contains(clickx,clicky)) {
        		indexSelected = i;
        		showSelected = true;
        	}
        // Redraw the canvas with new highlighted point (if any)
        repaint();
        }
    }

    public void mouseWheelMoved(MouseWheelEvent e) {
        int notches = e.getWheelRotation();
        // A negative rotation (wheel turned away from the user) zooms in. The left edge moves by
        // (x-offset_x)/scale*stepSize while scale grows by stepSize, which keeps the chart spot
        // under the mouse fixed. At scale 230, offset_x 60 and x 290, offset_x becomes 37 and
        // scale becomes 253, so the centre stays at 290.
        if (notches<0) {
            offset_x -= (e.getX() - offset_x) / scale * stepSize;
            offset_y -= (e.getY() - offset_y) / scale * stepSize;
            scale += stepSize;
        } else {
            // set a reasonable lower limit for the zoom
            if (scale > stepSize*5) {
                // This mirrors the zoom-in step. It runs only while scale is above 115, so
                // starting from 230 the smallest reachable scale is 115.
                offset_x += (e.getX() - offset_x) / scale * stepSize;
                offset_y += (e.getY() - offset_y) / scale * stepSize;
                scale -= stepSize;
            }
        }
        repaint();
    }
    /**
     * Store the click position relative to the chart origin
     *
     * @param the mouse click register
     */
    @Override
    public void mouseClicked(MouseEvent event) {
        // Stores the same centre-relative position as mousePressed, which mouseDragged measures
        // against.
        clickx = event.getX() - (int)Math.round(scale + offset_x);
        clicky = event.getY() - (int)Math.round(scale + offset_y);
    }
    /**
     * Override empty mouseReleased method
     *
     * @param the mouse release event
     */
    @Override
    public void mouseReleased(MouseEvent e) {

    }
    /**
     * Override empty mouseEntered method
     *
     * @param the mouse entered event
     */
    @Override
    public void mouseEntered(MouseEvent e) {
    }
    /**
     * Override empty mouseExited method
     *
     * @param the mouse exited event
     */
    @Override
    public void mouseExited(MouseEvent e) {
    }
    /**
     * mouseDragged method
     *
     * @param the mouse dragged event
     */
    @Override
    public void mouseDragged(MouseEvent e){
        // clickx stays fixed while offset_x moves, so the chart follows the mouse. A press at
        // x=100 with scale 230 and offset 60 gives clickx -190. Dragging to 110 gives endx -180
        // and offset 70; dragging on to 115 gives endx -185 and offset 75.
        int endx = e.getX() - (int)Math.round(scale + offset_x);
        int endy = e.getY() - (int)Math.round(scale + offset_y);
        offset_x += endx - clickx;
        offset_y += endy - clicky;
        repaint();
    }
    /**
     * Override empty mouseMoved method
     *
     * @param the mouse moved event
     */
    @Override
    public void mouseMoved(MouseEvent e) {
    }
    /**
     * Save plot in a .PNG file
     *@param width width of image
     *@param height height of image
     */
    public void saveCanvas(File aFile, boolean SWR_Cursors, boolean watermark, int width, int height) {
        // The caller chooses the image size, but paint still uses the current scale and offsets,
        // so the chart keeps its on-screen position and size inside the image.
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g3=(Graphics2D)image.getGraphics();
        g3.setBackground(Color.WHITE);
        g3.clearRect(0, 0,width,height);
        // The flag is set only for the paint call, so the export always gets a white background
        // whatever the chosen colour.
        saveCanvasInProgress=true;
        if(SWR_Cursors) {
        	paint(g3);
        }    
        else {
        	paintPure(g3);
        }
        saveCanvasInProgress=false;
        // add a translucent user label as watermark
        if(watermark) {
        	// paint left its chart transform on g3, so the watermark is placed in chart
        	// coordinates like the points. The colour is light grey at half opacity.
        	Color c=new Color(0.7f,0.7f,0.7f,0.5f);
        	g3.setColor(c);
        	lUser.drawLabel(g3, scale, Z0);
        	g3.setColor(Color.BLACK);
        }
        // Write failures are shown in a dialog and not rethrown, so callers cannot detect them.
        try {
            ImageIO.write(image, "png", aFile);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null,"Output image file error: "+e,"!",JOptionPane.ERROR_MESSAGE);
        }
    }
}
