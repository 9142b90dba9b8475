package app.export.diagram.graphics;

/**
 * Hands the graphics of an export to a renderer, and takes it back.
 */
public interface GraphicsProvider
{
	/**
	 * Returns the graphics to paint on.
	 * 
	 * @return the graphics
	 */
	Object get();

	/**
	 * Gives the graphics back after painting.
	 */
	void release();
}
