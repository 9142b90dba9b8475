package app.export.render;

import app.export.diagram.ColorUtils;
import app.export.diagram.graphics.DiagramRenderer;
import app.export.diagram.graphics.ExportGraphics;
import app.export.diagram.graphics.RenderContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.function.Consumer;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.SWT;

public abstract class FigureRenderer
{
	/** The list of listeners for paint calls. */
	private final List	listeners		= new ArrayList();

	/** The sums of the red, green and blue of the backgrounds, from which the dominant background is calculated. */
	private final int[]	totalBackground	= new int[3];

	/** The graphics being used to render the diagram. */
	private ExportGraphics	graphics;


	/**
	 * Constructor.
	 */
	public FigureRenderer()
	{
		this(false);
	}

	/**
	 * Constructor.
	 * 
	 * @param transparent - true, if transparent or false, if background color determined
	 */
	public FigureRenderer(boolean transparent)
	{
		addListener(new BorderRemover());
		addListener(new TransparencyApplier(transparent));
	}

	/**
	 * Returns the Graphics used to generate the results.
	 * 
	 * @return The Graphics used to generate the results
	 */
	public ExportGraphics getGraphics()
	{
		return graphics;
	}

	/**
	 * Paints a figure using the current graphics.
	 * 
	 * @param pageFigure the figure to paint
	 */
	protected void paintFigure(IFigure pageFigure)
	{
		pageFigure.paint(graphics);
	}

	/**
	 * Adds listeners for paintings.
	 * <p>
	 * Listeners are called before and and after painting calls.
	 * </p>
	 * 
	 * @param listener - the listener to be added
	 */
	protected void addListener(FigureListener listener)
	{
		listeners.add(listener);
	}

	/**
	 * Paints the list of Figure to the target using the requested configuration.
	 * 
	 * @param figures - the Figures to be rendered
	 * @param bounds - the bounds for the diagram
	 * @param renderContext - the rendering configuration
	 */
	public void exportFigures(Collection figures, Rectangle bounds, final RenderContext renderContext)
	{
		graphics = createGraphics(bounds.getTranslated(bounds.getLocation().negate()));
		graphics.translate(bounds.getLocation().negate());
		graphics.setAdvanced(true);
		graphics.setAntialias(SWT.ON);

		paintAll(figures, renderContext, graphics);
	}

	/**
	 * Paints the list of Figure to the target using the requested configuration.
	 * 
	 * @param figures - the Figures to be rendered
	 * @param g - the Graphics instance
	 * @param renderContext - the rendering configuration
	 */
	protected void paintAll(Collection figures, final RenderContext renderContext, final ExportGraphics g)
	{
		Arrays.fill(totalBackground, 0);
		figures.forEach((Consumer<IFigure>) pageFigure -> {
			int rgb = ColorUtils.toRgb(pageFigure.getBackgroundColor());
			for (int channel = 0; channel < 3; channel++)
				totalBackground[channel] += rgb >> 8 * channel & 0xFF;
			listeners.forEach((Consumer<FigureListener>) listener -> listener.onBeforePaint(pageFigure));
			paintFigure(pageFigure);
			listeners.forEach((Consumer<FigureListener>) listener -> listener.onAfterPaint(pageFigure));
		});

		int count = figures.size();
		finishRender(totalBackground[2] / count << 16 | totalBackground[1] / count << 8 | totalBackground[0] / count, g, renderContext);
	}

	/**
	 * Perform the final manipulation of the diagram.
	 * <p>
	 * This method executes the final manipulation of the diagram.
	 * </p>
	 * 
	 * @param backgroundRGB - dominant background color
	 * @param g - the graphics instance
	 * @param renderContext - the rendering context
	 */
	private void finishRender(int backgroundRGB, ExportGraphics g, final RenderContext renderContext)
	{
		createRenderer(renderContext).render(backgroundRGB, new RenderedGraphics(this, g));
	}

	/**
	 * Obtain the manipulator for the diagram based on requested configuration.
	 * 
	 * @param renderContext - the rendering configuration
	 * @return manipulator
	 */
	protected DiagramRenderer createRenderer(RenderContext renderContext)
	{
		return new InfoDialogRenderer(renderContext);
	}

	abstract protected ExportGraphics createGraphics(Rectangle rect);
}
