package app.export.diagram.graphics;

import app.core.diagram.graphics.ColorMappingPainter;
import app.core.diagram.model.ModelElement;
import app.core.editor.viewer.DiagramViewer;
import app.export.diagram.ColorUtils;

import java.util.List;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.graphics.Color;

/**
 * The final pass over an exported diagram: paints the model elements of the viewer again, each colour kept visible
 * on the dominant background.
 */
public class DiagramRenderer
{
	/** A colour whose channels differ from the background by less than this, added up, is too close to it. */
	private static final int		CLOSE_DISTANCE	= 96;

	/** The distance between the lines of the trial overlay. */
	private static final int		OVERLAY_SPACING	= 40;

	/** The rendering configuration. */
	private final RenderContext		context;

	/** The dominant background of the current rendering. */
	private int						backgroundRGB;

	/**
	 * Constructor.
	 * 
	 * @param context - the rendering configuration
	 */
	public DiagramRenderer(RenderContext context)
	{
		this.context = context;
	}

	public RenderContext getContext()
	{
		return context;
	}

	/**
	 * The regular rendering: paints each model element of the viewer that meets the clip through its painter.
	 * 
	 * @param backgroundRGB - the dominant background as 0xRRGGBB
	 * @param graphicsProvider - provides the Graphics to paint on
	 */
	public void render(int backgroundRGB, GraphicsProvider graphicsProvider)
	{
		this.backgroundRGB = backgroundRGB;
		Graphics graphics = (Graphics) graphicsProvider.get();
		Rectangle clip = getScaledClip(graphics);
		List<ModelElement> elements = context.getSettings().getModelElements();
		for (int i = 0; i < elements.size(); i++)
		{
			IFigure figure = elements.get(i).getFigure();
			if (figure.getBounds().intersects(clip))
			{
				ColorMappingPainter painter = createPainter(elements.get(i), graphics, i);
				graphics.pushState();
				figure.paint(painter);
				graphics.popState();
				painter.dispose();
			}
		}
		graphicsProvider.release();
	}

	/**
	 * Creates the painter of one model element; this one turns a colour too close to the dominant background into
	 * black or white, whichever stands out.
	 * 
	 * @param element - the element to paint
	 * @param graphics - the Graphics to paint on
	 * @param figureIdx - the index of the element in the viewer
	 * @return the painter
	 */
	protected ColorMappingPainter createPainter(ModelElement element, Graphics graphics, int figureIdx)
	{
		return new ColorMappingPainter(element, graphics, figureIdx)
		{
			@Override
			protected Color mapColor(Color color)
			{
				return color == null || !isClose(ColorUtils.toRgb(color), backgroundRGB) ? color : contrastColor(backgroundRGB);
			}
		};
	}

	/**
	 * Returns the area of the diagram being rendered.
	 * 
	 * @param graphics - the Graphics painted on
	 * @return the clip of the Graphics
	 */
	protected Rectangle getScaledClip(Graphics graphics)
	{
		return graphics.getClip(new Rectangle());
	}

	/**
	 * Paints the trial overlay, diagonal lines across the viewer's content, in a colour that stands out from the
	 * background.
	 * 
	 * @param graphics - the Graphics to paint on
	 * @param backgroundRGB - the dominant background as 0xRRGGBB
	 * @param viewer - the viewer being exported
	 */
	public void paintOverlay(Graphics graphics, int backgroundRGB, DiagramViewer viewer)
	{
		Rectangle area = viewer.getContent().getBounds();
		graphics.pushState();
		graphics.setForegroundColor(contrastColor(backgroundRGB));
		for (int offset = 0; offset < area.width + area.height; offset += OVERLAY_SPACING)
		{
			graphics.drawLine(area.x + offset, area.y, area.x + offset - area.height, area.bottom());
		}
		graphics.popState();
	}

	private static boolean isClose(int rgb, int otherRgb)
	{
		int distance = 0;
		for (int shift = 0; shift < 24; shift += 8)
		{
			distance += Math.abs((rgb >> shift & 0xFF) - (otherRgb >> shift & 0xFF));
		}
		return distance < CLOSE_DISTANCE;
	}

	private static Color contrastColor(int rgb)
	{
		int luminance = (299 * (rgb >> 16 & 0xFF) + 587 * (rgb >> 8 & 0xFF) + 114 * (rgb & 0xFF)) / 1000;
		return luminance < 128 ? ColorConstants.white : ColorConstants.black;
	}
}
