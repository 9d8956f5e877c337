/*
 * An applet that draws concentric rings spaced dr pixels apart around the canvas centre onto a
 * background image. It overlays a second ring image, built from stage's pixel array, that the meta
 * (right) button drags. It draws lines from both centres to the last plain-click point and prints
 * their lengths r1 and r2 in ring units. clear builds the background once. update composes the
 * foreground offscreen and copies it to the screen at yOffset, and sets free to false while it
 * runs so that mouseDrag ignores drags.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.MemoryImageSource;

public class ripple extends Applet
{
    static boolean free=true;

    int yOffset=0;
    double time=0, ts=0;
    Dimension area;
    Image bgImage;
    Image fgImage;
    Graphics gb;
    Graphics g;
    Color bgColor = new Color(200,223,208);
    boolean rightClick=false;
    boolean dragging=false;
    int xs,ys;

    FontMetrics fm;
    int chy;

    fkhStage stage;

    Image img;
    int xc, yc, dr=6, xx, yy, size=2, size2=2*size, xp,yp;
    double r1,r2;


    public void init()
    {
	// clear sizes every offscreen image from area, so area must be set first.
	area = size();
	clear();
	setBackground(bgColor);
    }

    String d2String(double d)
    {
	// Truncates toward zero to one decimal, then appends ".0" if no point remains; for example,
	// 3.47 becomes 34, which gives "3.4".
	String s = String.valueOf((float)((int)(10*d)/10.0));
	if (s.indexOf(".") == -1)
	    s += ".0";
	return s;
    }

    public boolean mouseDown(Event e, int x, int y)
    {
	y -= yOffset;
	if (y < 0)
	{
	    return false;
	}

	// A plain click repaints with xs,ys as the new target of the blue lines.
	if (e.modifiers == Event.META_MASK)
	{
	    rightClick=true;
	    dragging=true;
	}
	else
	{
	    rightClick=false;
	    repaint();
	}

	xs=x;
	ys=y;

	return true;
    }

    public boolean mouseDrag(Event e, int x, int y)
    {
	y -= yOffset;
	if (!free || y < 0)
	{
	    return false;
	}
	
	if (dragging)
	{
	    // Moves the overlay by the pointer delta since the previous event, which is why xs,ys are
	    // updated after each drag.
	    xx += x - xs;
	    yy += y - ys;
	    repaint();
	}

	xs=x;
	ys=y;

	return true;
    }

    public boolean mouseUp(Event e, int x, int y)
    {
	y -= yOffset;
	dragging=false;
	if (y < 0)
	{
	    return false;
	}

	return true;
    }

    void clear()
    {
	// Only the first call creates the images, stage and centre.
	if (g == null)
	{
	    bgImage = createImage(area.width, area.height);
	    gb=bgImage.getGraphics();

	    fgImage = createImage(area.width, area.height);
	    g=fgImage.getGraphics();

	    fm = gb.getFontMetrics();
	    chy = fm.getHeight();

	    stage=new fkhStage(area.width, area.height);

	    xc=area.width/2;
	    yc=area.height/2;
	    xs=xc+12*dr;
	    ys=yc-20*dr;
	}

	gb.setColor(bgColor);
	gb.fillRect(0, 0, area.width, area.height);

	Color col = Color.darkGray;
	gb.setColor(col);
	int x,y,width,height;
	x=xc-dr;
	y=yc-dr;
	width=2*dr;
	height=2*dr;
	// Each ring grows the radius by dr until the left edge reaches 0; at width 200 and dr 6, x
	// runs 94, 88, …, 4.
	while (x > 0)
	{
	    gb.drawOval(x, y, width, height);
	    x -= dr;
	    y -= dr;
	    width += 2*dr;
	    height += 2*dr;
	}

	gb.setColor(Color.red);
	gb.fillOval(xc-size, yc-size, size2, size2);
	stage.drawCircles(area.width, area.height, xc, xc/dr, col);
	xx=6*dr;

	if (stage.isDirty())
	{
	    stage.flush();
	    img = createImage(
		new MemoryImageSource(stage.area.width, stage.area.height, stage.pix, 0, stage.area.width));
	}
    }

    public void paint(Graphics gg)
    {
	update(gg);
    }

    public void update(Graphics gg)
    {
	free=false;

	g.drawImage(bgImage, 0, 0, this);

	if (img != null)
	{
	    g.drawImage(img, xx,yy, this);
	}

	xp=xx+xc+1;
	yp=yy+yc;

	g.setColor(Color.red);
	g.fillOval(xp-size, yp-size, size2, size2);

	if (!dragging)
	{
	    g.setColor(Color.blue);
	    g.drawLine(xc,yc, xs,ys);
	    g.drawLine(xp,yp, xs,ys);

	    // Dividing by dr gives ring units; 60 px at dr 6 gives 10.0.
	    r2 = Math.sqrt((xp-xs)*(xp-xs)+(yp-ys)*(yp-ys))/dr;
	    r1 = Math.sqrt((xc-xs)*(xc-xs)+(yc-ys)*(yc-ys))/dr;
	    g.drawString("r1 = " + d2String(r1) + ",  r2 = " + d2String(r2) + ",       r1-r2 = " + d2String(r1-r2),
			 10, chy);
	}

	gg.drawImage(fgImage, 0, yOffset, this);

	free=true;
    }
}
