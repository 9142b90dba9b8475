package app.export.diagram;

import org.eclipse.swt.graphics.Color;

/**
 * Colour conversions.
 */
public final class ColorUtils
{
	private ColorUtils()
	{
	}

	/**
	 * Returns the colour as 0xRRGGBB.
	 * 
	 * @param color - the colour
	 * @return the RGB value
	 */
	public static int toRgb(Color color)
	{
		return color.getRed() << 16 | color.getGreen() << 8 | color.getBlue();
	}
}
