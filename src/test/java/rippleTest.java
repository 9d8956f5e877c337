/*
 * Tests the ripple applet by hosting it in a packed frame and sending it synthetic mouse events.
 * It also paints frames into images on the AWT event thread, then checks pixel colours and the
 * fields xx, yy, r1, r2 and the static free flag.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import org.junit.Before;
import org.junit.Test;

public class rippleTest
{
    ripple applet;

    @Before
    public void start() throws Exception
    {
	// The flag is static and one test clears it, so it is reset here to keep each test
	// independent.
	ripple.free = true;
	applet = new ripple();
	applet.setPreferredSize(new Dimension(600, 400));
	Frame frame = new Frame();
	frame.add(applet);
	frame.pack();
	// The call waits on the event thread, so init has finished before any test step runs.
	EventQueue.invokeAndWait(() -> applet.init());
    }

    void mouse(int id, int button, int modifiers, int x, int y) throws Exception
    {
	// The arguments are when 0, the modifier mask, the position, click count 1, no popup trigger,
	// then the button.
	MouseEvent e = new MouseEvent(applet, id, 0, modifiers, x, y, 1, false, button);
	EventQueue.invokeAndWait(() -> applet.dispatchEvent(e));
    }

    BufferedImage draw() throws Exception
    {
	BufferedImage shot = new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB);
	// Painting into an offscreen RGB image lets pixels be read without showing the frame.
	EventQueue.invokeAndWait(() -> applet.update(shot.getGraphics()));
	return shot;
    }

    @Test
    public void startShowsBothRingSetsAndTheirDots() throws Exception
    {
	BufferedImage shot = draw();
	assertEquals(Color.red.getRGB(), shot.getRGB(299, 200));
	assertEquals(Color.red.getRGB(), shot.getRGB(337, 201));
	assertEquals(Color.darkGray.getRGB(), shot.getRGB(336, 200 + 10*6));
    }

    @Test
    public void rightDragMovesTheSecondSource() throws Exception
    {
	mouse(MouseEvent.MOUSE_PRESSED, 3, InputEvent.BUTTON3_DOWN_MASK, 100, 100);
	mouse(MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON3_DOWN_MASK, 130, 120);
	// These are the starting xx 36 and yy 0, as seen in the other test, plus the drag of 30 and
	// 20.
	assertEquals(66, applet.xx);
	assertEquals(20, applet.yy);
	assertEquals(Color.red.getRGB(), draw().getRGB(367, 221));
	mouse(MouseEvent.MOUSE_RELEASED, 3, 0, 130, -5);
	// After the right button is released, a left drag leaves the second source where it was.
	mouse(MouseEvent.MOUSE_PRESSED, 1, InputEvent.BUTTON1_DOWN_MASK, 100, 100);
	mouse(MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON1_DOWN_MASK, 130, 120);
	assertEquals(66, applet.xx);
    }

    @Test
    public void leftClickMeasuresBothDistances() throws Exception
    {
	mouse(MouseEvent.MOUSE_PRESSED, 1, InputEvent.BUTTON1_DOWN_MASK, 300, 140);
	BufferedImage shot = draw();
	assertEquals(10.0, applet.r1, 1e-9);
	// The click sits 60 pixels above (300,200) and 37 left, 60 above (337,200). At 6 pixels per
	// unit that gives 10 and √(37²+60²)/6.
	assertEquals(Math.sqrt(37*37 + 60*60)/6, applet.r2, 1e-9);
	assertEquals(Color.blue.getRGB(), shot.getRGB(300, 170));
    }

    @Test
    public void dragStartsOnlyOnMetaAloneAndWhileFree() throws Exception
    {
	// With Shift added, the right press does not start a drag, so xx keeps 36.
	mouse(MouseEvent.MOUSE_PRESSED, 3, InputEvent.BUTTON3_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK, 100, 100);
	mouse(MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON3_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK, 130, 120);
	assertEquals(36, applet.xx);
	mouse(MouseEvent.MOUSE_PRESSED, 3, InputEvent.BUTTON3_DOWN_MASK, 100, 100);
	// Clearing free after the press still blocks the following drag.
	ripple.free = false;
	mouse(MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON3_DOWN_MASK, 130, 120);
	assertEquals(36, applet.xx);
	assertEquals(0, applet.yy);
    }

    @Test
    public void distancesAreTruncatedTowardZero()
    {
	// One decimal is kept and the rest is cut off, not rounded: 3.47 gives 3.4 and -0.35 gives
	// -0.3.
	assertEquals("3.4", applet.d2String(3.47));
	assertEquals("-0.3", applet.d2String(-0.35));
    }
}
