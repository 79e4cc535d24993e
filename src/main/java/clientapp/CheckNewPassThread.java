/*
 * Polls the host forever on its own thread, checking for new devices each round and fetching
 * progress only while a static flag is set.
 */
package clientapp;

import javax.swing.SwingUtilities;

public class CheckNewPassThread extends Thread  {
	/**
	 * Sleep between polls in milliseconds, twice MainWindow.seconds; with seconds = 5 that is
	 * 10000 ms.
	 */
	int pause = MainWindow.seconds *2 * 1000;
	
	private static boolean needProgressFlag = false;
	/**
	 * Only latches: once the flag is true it stays true until stopProgress clears it.
	 */
	public static void setNeedProgressFlag(boolean pr) {
		if(!needProgressFlag) {
			needProgressFlag = pr;
		}
	}
	protected static void stopProgress() {
		needProgressFlag = false;
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				MainWindow.smsProgrIcon.setIcon(null);
				MainWindow.smsProgrLabel.setText(MainWindow.language[283]);
			}
		});
	}
	
	public void run()  {
		while(true) {
				HostConnection.checkNewDevices();
			if(CheckNewPassThread.needProgressFlag) {
				HostConnection.getProgress();
			}
			try {
				Thread.sleep(pause);
			} catch (InterruptedException e) {
			}
		}
	}
	
}
