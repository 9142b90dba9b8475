package app.export;

import app.core.diagram.graphics.Graphics2DAdapter;

import app.export.render.FigureRenderer;

import org.apache.xmlgraphics.java2d.ps.EPSDocumentGraphics2D;
import org.eclipse.draw2d.geometry.Rectangle;

class EpsDocumentAdapter extends FigureRenderer {
   private final EPSDocumentGraphics2D epsGraphics;

   @Override
   protected Graphics2DAdapter createGraphics(final Rectangle clipArea) {
      return new Graphics2DAdapter(epsGraphics, clipArea);
   }

   final EpsExporter owner;

   public EpsDocumentAdapter(EpsExporter epsExporter, EPSDocumentGraphics2D epsDocGr) {
      owner = epsExporter;
      epsGraphics = epsDocGr;
   }
}
