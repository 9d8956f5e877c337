/*
 * Draws concentric circle outlines into an ARGB image and, on flush, copies that image into pix as
 * packed ARGB ints. Flush clears dirty, so pix reflects the canvas only as of the last flush.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

public class fkhStage
{
    Dimension area;
    int[] pix;
    BufferedImage canvas;
    boolean dirty=false;

    fkhStage(int width, int height)
    {
	area = new Dimension(width, height);
	pix = new int[width*height];
	canvas = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
    }

    void drawCircles(int width, int height, int r, int n, Color col)
    {
	Graphics gc = canvas.getGraphics();
	gc.setColor(col);
	// Integer division: r 300 and n 50 give radii 6, 12 … 300, and n zero throws
	// ArithmeticException.
	int step = r/n;
	for (int k = 1; k <= n; k++)
	{
	    gc.drawOval(width/2 - k*step, height/2 - k*step, 2*k*step, 2*k*step);
	}
	gc.dispose();
	dirty=true;
    }

    boolean isDirty()
    {
	return dirty;
    }

    void flush()
    {
	canvas.getRGB(0, 0, area.width, area.height, pix, 0, area.width);
	dirty=false;
    }
}
