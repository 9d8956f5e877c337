// Stand-in for the applet viewer, the applet's host: a frame that holds ripple, starts it and ends on close.
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class appletviewer
{
    public static void main(String[] args)
    {
	Frame frame = new Frame("ripple");
	ripple applet = new ripple();
	applet.setPreferredSize(new Dimension(600, 400));
	frame.add(applet);
	frame.pack();
	applet.init();
	applet.start();
	frame.addWindowListener(new WindowAdapter()
	{
	    public void windowClosing(WindowEvent e)
	    {
		System.exit(0);
	    }
	});
	frame.setVisible(true);
    }
}
