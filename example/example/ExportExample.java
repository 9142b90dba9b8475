/*
 * Acts as a host for the export plug-in. It starts an embedded OSGi framework with the runtime and
 * plug-in activators, then builds a two-page diagram whose figures, page bounds, edit part and
 * render context feed each exporter. main writes SVG, EPS, PNG and copy files into the folder
 * named by the second argument, using the first argument as the export source. A repeating display
 * timer closes JFace dialogs and keeps their titles, which are printed with the files written.
 */
package example;

import app.core.diagram.model.ModelElement;
import app.core.editor.viewer.DiagramViewer;
import app.export.EpsExporter;
import app.export.FileExporter;
import app.export.ImageExporter;
import app.export.SvgExporter;
import app.export.diagram.graphics.RenderContext;
import app.export.editor.figures.PageFigure;
import app.export.model.ExportSource;
import app.export.render.Activator;
import app.export.render.SvgExportOperation;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;

import org.eclipse.core.internal.runtime.PlatformActivator;
import org.eclipse.draw2d.Ellipse;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.osgi.framework.Constants;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

/**
 * Does the host's part: starts the plug-in under Equinox, builds a small diagram of two pages and calls each export.
 * Arguments: the diagram's document (any file) and the output folder.
 */
public class ExportExample
{
	/** The viewer's content; it holds the diagram figure, which holds the pages. */
	public final Figure								content	= new Figure();
	/**
	 * Each page figure, in creation order; pageBounds reads the first two.
	 */
	public final List<PageFigure>					pages	= new ArrayList<>();
	public final EditPart							part;
	/**
	 * The page bounds per edit part, in the form exportMap takes; here it holds a single part with
	 * both pages.
	 */
	public final Map<EditPart, List<Rectangle>>		pageBounds;
	public final RenderContext						context;

	/**
	 * Builds the diagram: two pages side by side, a shape and a label on each.
	 */
	public ExportExample(Display display, RGB background, RGB pageBackground, RGB firstShape)
	{
		// A width of 440 fits both pages with a 10-pixel margin: the first page spans 10 to 210,
		// the second 230 to 430.
		content.setBounds(new Rectangle(0, 0, 440, 220));
		content.setBackgroundColor(new Color(display, background));
		content.setFont(display.getSystemFont());
		IFigure diagram = new Figure();
		diagram.setBounds(content.getBounds());
		content.add(diagram);
		List<ModelElement> elements = new ArrayList<>();
		for (int i = 0; i < 2; i++)
		{
			PageFigure page = new PageFigure();
			// Pages sit 220 apart, so for i = 1 the page starts at x = 230.
			page.setBounds(new Rectangle(10 + 220 * i, 10, 200, 200));
			page.setBackgroundColor(new Color(display, pageBackground));
			page.setOpaque(true);
			page.setBorder(new LineBorder(1));
			IFigure shape = i == 0 ? new RectangleFigure() : new Ellipse();
			// Child bounds use the same coordinates as the pages, so each shift of 220 keeps the
			// shape 30 pixels inside its page (40 against 10, 260 against 230).
			shape.setBounds(new Rectangle(40 + 220 * i, 40, 100, 60));
			shape.setBackgroundColor(new Color(display, i == 0 ? firstShape : new RGB(40, 60, 200)));
			Label label = new Label("Page " + (i + 1));
			label.setBounds(new Rectangle(40 + 220 * i, 130, 100, 20));
			label.setForegroundColor(new Color(display, 0, 120, 0));
			page.add(shape);
			page.add(label);
			diagram.add(page);
			pages.add(page);
			// Only the shapes and labels become model elements; the pages themselves are not among
			// the figures the viewer reports.
			elements.add(new ModelElement(shape));
			elements.add(new ModelElement(label));
		}
		// The edit part only hands out the diagram figure, so it needs no edit policies.
		part = new AbstractGraphicalEditPart()
		{
			@Override
			protected IFigure createFigure()
			{
				return diagram;
			}

			@Override
			protected void createEditPolicies()
			{
			}
		};
		pageBounds = Map.of(part, List.of(pages.get(0).getBounds(), pages.get(1).getBounds()));
		context = new RenderContext(new DiagramViewer(content, elements));
	}

	/**
	 * Starts an embedded Equinox framework, then the Eclipse runtime's activator (its log) and the plug-in's, as OSGi
	 * does, with the framework's context.
	 */
	public static Framework startPlugin() throws Exception
	{
		// Takes the first framework factory found on the class path and gives the framework a
		// fresh temporary storage folder.
		Framework framework = ServiceLoader.load(FrameworkFactory.class).iterator().next()
				.newFramework(Map.of(Constants.FRAMEWORK_STORAGE, Files.createTempDirectory("osgi").toString()));
		framework.start();
		// The framework is started first, so that its bundle context can be passed to both
		// activators.
		new PlatformActivator().start(framework.getBundleContext());
		new Activator().start(framework.getBundleContext());
		return framework;
	}

	/** Closes each dialog that opens, as a user would, and notes its title. */
	public static void closeDialogs(Display display, List<String> titles)
	{
		display.timerExec(100, new Runnable()
		{
			@Override
			public void run()
			{
				for (Shell shell : display.getShells())
					if (shell.getData() instanceof Dialog)
					{
						titles.add(shell.getText());
						shell.close();
					}
				// Reschedules itself, so the check repeats every 100 ms whenever the display runs
				// its event loop, including inside a dialog's own loop.
				display.timerExec(100, this);
			}
		});
	}

	public static void main(String[] args) throws Exception
	{
		Framework framework = startPlugin();
		Display display = new Display();
		List<String> notices = new ArrayList<>();
		// Installed before any export, so a notice dialog opened during one is closed and its
		// title kept.
		closeDialogs(display, notices);
		ExportExample example = new ExportExample(display, new RGB(235, 235, 235), new RGB(255, 255, 255), new RGB(200, 60, 40));
		ExportSource source = new ExportSource(new File(args[0]).toPath());
		File out = new File(args[1]);
		out.mkdirs();

		List<File> written = new ArrayList<>();
		// A null page list exports all pages.
		written.addAll(new SvgExportOperation().exportMap(example.pageBounds, source, new File(out, "diagram.svg"), 1f, 1, 96, example.context, false, null));
		written.addAll(new SvgExporter().exportList(List.of(example.part), new File(out, "opaque.svg"), 1f, 1, 96, example.context, false));
		// Same part as the line above; only the transparent flag differs.
		written.addAll(new SvgExporter().exportList(List.of(example.part), new File(out, "transparent.svg"), 1f, 1, 96, example.context, true));
		written.addAll(new EpsExporter().exportMap(example.pageBounds, source, new File(out, "diagram.eps"), 1f, 1, 96, example.context, false, null));
		// Scale 2 doubles each side of the image, so 200 pixels of bounds become 400.
		written.addAll(new ImageExporter().exportMap(example.pageBounds, source, new File(out, "diagram.png"), 1f, 2, 96, example.context, false, null));
		written.addAll(new FileExporter().exportPages(source, new File(out, new File(args[0]).getName())));
		notices.forEach(title -> System.out.println("notice shown: " + title));
		written.forEach(file -> System.out.println("written: " + file));
		display.dispose();
		framework.stop();
	}
}
