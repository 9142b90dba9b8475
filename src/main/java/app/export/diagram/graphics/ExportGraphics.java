/*
 * Implements draw2d's Graphics by forwarding each drawing call to an AWT Graphics2D, such as that
 * of an SVG or image export. All draw2d state (colours, font, line, alpha, antialias, XOR,
 * translation and clip) lives in a State object: pushState saves a copy on a stack, and popState
 * and restoreState bring a copy back. Each draw or fill call first goes through prepare, which
 * copies that state onto the Graphics2D, and through x and y, which add the translation. The clip
 * is held in Graphics2D coordinates, with the translation already applied.
 */
package app.export.diagram.graphics;

import java.awt.BasicStroke;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.ArrayDeque;
import java.util.Deque;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.FigureUtilities;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gmf.runtime.draw2d.ui.render.awt.internal.svg.export.GraphicsSVG;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;

/**
 * A draw2d {@link Graphics} that draws every call onto a {@link Graphics2D}.
 * <p>
 * It keeps its own translation and clip, so that a transform set on the Graphics2D afterwards (a scale) applies on
 * top of them.
 * </p>
 */
public class ExportGraphics extends Graphics
{
	/** The graphics state that pushState saves and popState brings back. */
	private static class State implements Cloneable
	{
		/**
		 * Alpha 255 is fully opaque; antialias SWT.DEFAULT leaves the Graphics2D's own hint
		 * untouched.
		 */
		int			translateX, translateY, lineWidth = 1, lineStyle = SWT.LINE_SOLID, alpha = 255, antialias = SWT.DEFAULT;
		Rectangle	clip;
		Color		foreground, background;
		Font		font;
		boolean		xorMode;

		State copy()
		{
			try
			{
				State copy = (State) clone();
				// clone is shallow and clipRect changes the clip in place, so the copy gets its
				// own clip while colours and fonts stay shared.
				copy.clip = clip.getCopy();
				return copy;
			}
			catch (CloneNotSupportedException e)
			{
				throw new IllegalStateException(e);
			}
		}
	}

	/** The target of all drawing. */
	private final Graphics2D		g2d;

	/** The SVG graphics the Graphics2D belongs to, if any. */
	private GraphicsSVG				svgGraphics;

	/** The current state, black on white in the system font at first; its clip is kept untranslated. */
	private State					state	= new State();

	/** The pushed states. */
	private final Deque<State>		stack	= new ArrayDeque<>();

	/**
	 * Constructor.
	 * 
	 * @param g2d - the Graphics2D to draw onto
	 * @param viewPort - the initial clip
	 */
	public ExportGraphics(Graphics2D g2d, Rectangle viewPort)
	{
		this.g2d = g2d;
		state.clip = viewPort.getCopy();
		state.foreground = ColorConstants.black;
		state.background = ColorConstants.white;
		state.font = Display.getDefault().getSystemFont();
	}

	public GraphicsSVG getSvgGraphics()
	{
		return svgGraphics;
	}

	public void setSvgGraphics(GraphicsSVG svgGraphics)
	{
		this.svgGraphics = svgGraphics;
	}

	/**
	 * Graphics2D always draws with the advanced features (alpha, antialias), so there is nothing to switch.
	 * 
	 * @param advanced - ignored
	 */
	public void setAdvanced(boolean advanced)
	{
	}

	private java.awt.Color toAwt(Color color)
	{
		// Every colour carries the current alpha, so setAlpha affects only the calls made after
		// it.
		return new java.awt.Color(color.getRed(), color.getGreen(), color.getBlue(), state.alpha);
	}

	private java.awt.Font toAwt(Font font)
	{
		FontData data = font.getFontData()[0];
		int style = ((data.getStyle() & SWT.BOLD) != 0 ? java.awt.Font.BOLD : 0) | ((data.getStyle() & SWT.ITALIC) != 0 ? java.awt.Font.ITALIC : 0);
		// SWT font heights are in points, and scaling by the screen DPI over 72 gives pixels: 9 pt
		// at 96 DPI gives 12.
		return new java.awt.Font(data.getName(), style, Math.round(data.getHeight() * Display.getDefault().getDPI().y / 72f));
	}

	/** Sets up the Graphics2D for a drawing (or a filling) call. */
	private Graphics2D prepare(boolean fill)
	{
		g2d.setColor(toAwt(fill ? state.background : state.foreground));
		g2d.setFont(toAwt(state.font));
		// In XOR mode, AWT swaps pixels between the paint colour and the background colour.
		if (state.xorMode)
			g2d.setXORMode(toAwt(state.background));
		else
			g2d.setPaintMode();
		if (state.antialias != SWT.DEFAULT)
			g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, state.antialias == SWT.ON ? RenderingHints.VALUE_ANTIALIAS_ON : RenderingHints.VALUE_ANTIALIAS_OFF);
		// Each dash array gives on and off lengths; a solid line, or any other style, gets null
		// and so a plain stroke.
		float[] dash = state.lineStyle == SWT.LINE_DASH ? new float[] { 18, 6 } : state.lineStyle == SWT.LINE_DOT ? new float[] { 3, 3 }
				: state.lineStyle == SWT.LINE_DASHDOT ? new float[] { 9, 6, 3, 6 } : state.lineStyle == SWT.LINE_DASHDOTDOT ? new float[] { 9, 3, 3, 3, 3, 3 } : null;
		g2d.setStroke(new BasicStroke(state.lineWidth, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10, dash, 0));
		// The whole state is applied again on every call because it may have changed between
		// calls; the clip is already in Graphics2D coordinates.
		g2d.setClip(state.clip.x, state.clip.y, state.clip.width, state.clip.height);
		return g2d;
	}

	private int x(int x)
	{
		return x + state.translateX;
	}

	private int y(int y)
	{
		return y + state.translateY;
	}

	private java.awt.Polygon toPolygon(PointList points)
	{
		java.awt.Polygon polygon = new java.awt.Polygon();
		for (int i = 0; i < points.size(); i++)
			polygon.addPoint(x(points.getPoint(i).x), y(points.getPoint(i).y));
		return polygon;
	}

	private static BufferedImage toAwt(Image image)
	{
		ImageData data = image.getImageData();
		BufferedImage result = new BufferedImage(data.width, data.height, BufferedImage.TYPE_INT_ARGB);
		for (int y = 0; y < data.height; y++)
			for (int x = 0; x < data.width; x++)
			{
				RGB rgb = data.palette.getRGB(data.getPixel(x, y));
				// Each pixel's palette colour is combined with its alpha into one ARGB value.
				result.setRGB(x, y, data.getAlpha(x, y) << 24 | rgb.red << 16 | rgb.green << 8 | rgb.blue);
			}
		return result;
	}

	@Override
	public void clipRect(Rectangle rect)
	{
		// The clip is stored translated, so the rectangle is moved by the current translation
		// before the two are intersected.
		state.clip.intersect(rect.getTranslated(state.translateX, state.translateY));
	}

	@Override
	public void dispose()
	{
	}

	@Override
	public void drawArc(int x, int y, int w, int h, int offset, int length)
	{
		prepare(false).drawArc(x(x), y(y), w, h, offset, length);
	}

	@Override
	public void drawFocus(int x, int y, int w, int h)
	{
		drawRectangle(x, y, w, h);
	}

	@Override
	public void drawImage(Image srcImage, int x, int y)
	{
		prepare(false).drawImage(toAwt(srcImage), x(x), y(y), null);
	}

	@Override
	public void drawImage(Image srcImage, int x1, int y1, int w1, int h1, int x2, int y2, int w2, int h2)
	{
		// AWT takes corners rather than sizes, hence x2 + w2; the source rectangle is not
		// translated.
		prepare(false).drawImage(toAwt(srcImage), x(x2), y(y2), x(x2 + w2), y(y2 + h2), x1, y1, x1 + w1, y1 + h1, null);
	}

	@Override
	public void drawLine(int x1, int y1, int x2, int y2)
	{
		prepare(false).drawLine(x(x1), y(y1), x(x2), y(y2));
	}

	@Override
	public void drawOval(int x, int y, int w, int h)
	{
		prepare(false).drawOval(x(x), y(y), w, h);
	}

	@Override
	public void drawPolygon(PointList points)
	{
		prepare(false).drawPolygon(toPolygon(points));
	}

	@Override
	public void drawPolyline(PointList points)
	{
		java.awt.Polygon polygon = toPolygon(points);
		prepare(false).drawPolyline(polygon.xpoints, polygon.ypoints, polygon.npoints);
	}

	@Override
	public void drawRectangle(int x, int y, int width, int height)
	{
		prepare(false).drawRect(x(x), y(y), width, height);
	}

	@Override
	public void drawRoundRectangle(Rectangle r, int arcWidth, int arcHeight)
	{
		prepare(false).drawRoundRect(x(r.x), y(r.y), r.width, r.height, arcWidth, arcHeight);
	}

	@Override
	public void drawString(String s, int x, int y)
	{
		Graphics2D g = prepare(false);
		// AWT places text by its baseline and draw2d by its top, so the ascent is added: with an
		// ascent of 12, y = 0 puts the baseline at 12.
		g.drawString(s, x(x), y(y) + g.getFontMetrics().getAscent());
	}

	@Override
	public void drawText(String s, int x, int y)
	{
		// The limit -1 keeps trailing empty strings, so "a\n" gives two lines, the second one
		// empty.
		String[] lines = s.split("\n", -1);
		int height = prepare(false).getFontMetrics().getHeight();
		for (int i = 0; i < lines.length; i++)
			drawString(lines[i], x, y + i * height);
	}

	@Override
	public void fillArc(int x, int y, int w, int h, int offset, int length)
	{
		prepare(true).fillArc(x(x), y(y), w, h, offset, length);
	}

	@Override
	public void fillGradient(int x, int y, int w, int h, boolean vertical)
	{
		Graphics2D g = prepare(true);
		// The gradient runs from foreground to background, downwards when vertical and otherwise
		// left to right.
		g.setPaint(new GradientPaint(x(x), y(y), toAwt(state.foreground), vertical ? x(x) : x(x + w), vertical ? y(y + h) : y(y), toAwt(state.background)));
		g.fillRect(x(x), y(y), w, h);
	}

	@Override
	public void fillOval(int x, int y, int w, int h)
	{
		prepare(true).fillOval(x(x), y(y), w, h);
	}

	@Override
	public void fillPolygon(PointList points)
	{
		prepare(true).fillPolygon(toPolygon(points));
	}

	@Override
	public void fillRectangle(int x, int y, int width, int height)
	{
		prepare(true).fillRect(x(x), y(y), width, height);
	}

	@Override
	public void fillRoundRectangle(Rectangle r, int arcWidth, int arcHeight)
	{
		prepare(true).fillRoundRect(x(r.x), y(r.y), r.width, r.height, arcWidth, arcHeight);
	}

	@Override
	public void fillString(String s, int x, int y)
	{
		java.awt.FontMetrics metrics = prepare(true).getFontMetrics();
		// The background box is as wide as the string and one font height tall, and the text is
		// then drawn over it.
		fillRectangle(x, y, metrics.stringWidth(s), metrics.getHeight());
		drawString(s, x, y);
	}

	@Override
	public void fillText(String s, int x, int y)
	{
		String[] lines = s.split("\n", -1);
		int height = prepare(true).getFontMetrics().getHeight();
		for (int i = 0; i < lines.length; i++)
			fillString(lines[i], x, y + i * height);
	}

	@Override
	public int getAlpha()
	{
		return state.alpha;
	}

	@Override
	public void setAlpha(int alpha)
	{
		state.alpha = alpha;
	}

	@Override
	public int getAntialias()
	{
		return state.antialias;
	}

	@Override
	public void setAntialias(int value)
	{
		state.antialias = value;
	}

	@Override
	public Color getBackgroundColor()
	{
		return state.background;
	}

	@Override
	public Rectangle getClip(Rectangle rect)
	{
		// The stored clip is translated back into the caller's coordinates: with a translation of
		// (10, 10), a stored clip at (10, 10) is reported at (0, 0).
		return rect.setBounds(state.clip).translate(-state.translateX, -state.translateY);
	}

	@Override
	public Font getFont()
	{
		return state.font;
	}

	@Override
	public FontMetrics getFontMetrics()
	{
		return FigureUtilities.getFontMetrics(getFont());
	}

	@Override
	public Color getForegroundColor()
	{
		return state.foreground;
	}

	@Override
	public int getLineStyle()
	{
		return state.lineStyle;
	}

	@Override
	public int getLineWidth()
	{
		return state.lineWidth;
	}

	@Override
	public boolean getXORMode()
	{
		return state.xorMode;
	}

	@Override
	public void popState()
	{
		// The top state is copied back before it is removed, so the state of the last push
		// returns.
		restoreState();
		stack.pop();
	}

	@Override
	public void pushState()
	{
		stack.push(state.copy());
	}

	@Override
	public void restoreState()
	{
		// A copy is taken so that later changes leave the pushed state intact for another restore.
		state = stack.peek().copy();
	}

	@Override
	public void scale(double amount)
	{
		// The scale goes straight to the Graphics2D transform and is not part of State, so
		// popState does not undo it.
		g2d.scale(amount, amount);
	}

	@Override
	public void setBackgroundColor(Color rgb)
	{
		state.background = rgb;
	}

	@Override
	public void setClip(Rectangle r)
	{
		// The clip is stored with the current translation applied, matching clipRect.
		state.clip = r.getTranslated(state.translateX, state.translateY);
	}

	@Override
	public void setFont(Font f)
	{
		state.font = f;
	}

	@Override
	public void setForegroundColor(Color rgb)
	{
		state.foreground = rgb;
	}

	@Override
	public void setLineStyle(int style)
	{
		state.lineStyle = style;
	}

	@Override
	public void setLineWidth(int width)
	{
		state.lineWidth = width;
	}

	@Override
	public void setXORMode(boolean b)
	{
		state.xorMode = b;
	}

	@Override
	public void translate(int dx, int dy)
	{
		// Translations add up; only the stored values change, and x and y apply them to each call.
		state.translateX += dx;
		state.translateY += dy;
	}
}
