/*
 * Figure renderer for EPS output: createGraphics wraps the EPSDocumentGraphics2D given to the
 * constructor in an ExportGraphics limited to the requested clip area, and the same document
 * graphics serve every call.
 */
package app.export;

import app.export.diagram.graphics.ExportGraphics;

import app.export.render.FigureRenderer;

import org.apache.xmlgraphics.java2d.ps.EPSDocumentGraphics2D;
import org.eclipse.draw2d.geometry.Rectangle;

class EpsDocumentAdapter extends FigureRenderer {
   private final EPSDocumentGraphics2D epsGraphics;

   @Override
   protected ExportGraphics createGraphics(final Rectangle clipArea) {
      return new ExportGraphics(epsGraphics, clipArea);
   }

   final EpsExporter owner;

   public EpsDocumentAdapter(EpsExporter epsExporter, EPSDocumentGraphics2D epsDocGr) {
      owner = epsExporter;
      epsGraphics = epsDocGr;
   }
}
