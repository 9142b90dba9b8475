/*
 * Stand-in for the Eclipse workbench, the host program, which cannot run here: its active window is a real SWT Shell
 * on the default display, so that JFace's dialogs open on it. It has only the members this plug-in calls.
 */
package org.eclipse.ui;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public final class PlatformUI
{
	private static final Workbench	WORKBENCH	= new Workbench();

	private PlatformUI()
	{
	}

	public static Workbench getWorkbench()
	{
		return WORKBENCH;
	}

	public static final class Workbench
	{
		private final WorkbenchWindow	window	= new WorkbenchWindow();

		public WorkbenchWindow getActiveWorkbenchWindow()
		{
			return window;
		}
	}

	public static final class WorkbenchWindow
	{
		private Shell	shell;

		public Shell getShell()
		{
			if (shell == null || shell.isDisposed())
				shell = new Shell(Display.getDefault());
			return shell;
		}
	}
}
