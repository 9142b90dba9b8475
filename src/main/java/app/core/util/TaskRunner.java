package app.core.util;

import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.widgets.Display;

/**
 * Runs export tasks while the UI shows that it is busy.
 */
public final class TaskRunner
{
	private TaskRunner()
	{
	}

	/**
	 * Runs the task, showing the busy cursor on the current display, if any.
	 * 
	 * @param task - the task to run
	 */
	public static void run(Runnable task)
	{
		BusyIndicator.showWhile(Display.getCurrent(), task);
	}
}
