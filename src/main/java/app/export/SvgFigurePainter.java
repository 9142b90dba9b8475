/*
 * SVG renderer that, for the duration of each inherited paint, marks the figure as being painted
 * on its TransparencyRenderer and clears the mark afterwards.
 */
package app.export;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gmf.runtime.draw2d.ui.render.awt.internal.svg.export.GraphicsSVG;

class SvgFigurePainter extends SvgExportGraphics {
   final TransparencyRenderer renderer;

   SvgFigurePainter(TransparencyRenderer transparencyRenderer, SvgExporter svgExporter, GraphicsSVG gSVG) {
      super(svgExporter, gSVG);
      renderer = transparencyRenderer;
   }

   @Override
   protected void paintFigure(final IFigure figure) {
      TransparencyRenderer.setFigurePainting(renderer, figure, true);
      
      try {
         super.paintFigure(figure);
      } finally {
         TransparencyRenderer.setFigurePainting(renderer, figure, false);
      }
   }
}
