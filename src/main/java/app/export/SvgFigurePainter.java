package app.export;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gmf.runtime.draw2d.ui.render.awt.internal.svg.export.GraphicsSVG;

class SvgFigurePainter extends SvgExportGraphics {
   final TransparencyRenderer owner2;

   SvgFigurePainter(TransparencyRenderer transparencyRenderer, SvgExporter svgExporter, GraphicsSVG gSVG) {
      super(svgExporter, gSVG);
      owner2 = transparencyRenderer;
   }

   @Override
   protected void paintFigure(final IFigure figure) {
      TransparencyRenderer.setFigurePainting(owner2, figure, true);
      
      try {
         super.paintFigure(figure);
      } finally {
         TransparencyRenderer.setFigurePainting(owner2, figure, false);
      }
   }
}
