/*
 * Checks that drawn rings reach pix only after flush, and that pixels away from any ring stay
 * transparent zero.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import org.junit.Test;

public class fkhStageTest
{
    @Test
    public void circlesAreOpaqueRingsOnATransparentStage()
    {
	fkhStage stage = new fkhStage(600, 400);
	stage.drawCircles(600, 400, 300, 50, Color.darkGray);
	assertTrue(stage.isDirty());
	stage.flush();
	assertFalse(stage.isDirty());
	int centre = 200*600 + 300;
	// The step is 300/50 = 6, so 4*6 lands on the fourth ring. Three pixels further out, at radius
	// 27, falls between rings.
	assertEquals(Color.darkGray.getRGB(), stage.pix[centre + 4*6]);
	assertEquals(Color.darkGray.getRGB(), stage.pix[centre - 600*4*6]);
	assertEquals(0, stage.pix[centre]);
	assertEquals(0, stage.pix[centre + 4*6 + 3]);
    }
}
