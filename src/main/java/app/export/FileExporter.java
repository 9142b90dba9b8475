package app.export;

import app.export.diagram.graphics.RenderContext;

import app.export.render.ExportOperation;
import app.core.export.render.RenderMessages;
import app.core.util.TaskRunner;

import app.export.model.ExportSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Class for exporting a document in a file.
 *
 */
public class FileExporter
   extends ExportOperation
{
   public List exportFigures(List l1, List l2, 
      File file, float scale, double d1, 
      int i1, RenderContext r, int[] ia)
   {
      return Collections.emptyList();
   }
   
   public List exportMap(Map map, ExportSource frameMap, 
      File file, float scale, double d1, 
      int i1, RenderContext r, boolean b, int[] ia)
   {
      return Collections.emptyList();
   }

   public List exportList(List list, File file, 
      float scale, double d1, int i1, RenderContext r, boolean b)
   {
      return Collections.emptyList();
   }
      
   @Override
   public List exportPages(ExportSource frameMap, File file)
   {
      List l= new ArrayList();
      
      Runnable runnable= () -> {
         try
         {
            Files.copy(frameMap.getPath(), file.toPath());
            l.addAll(Collections.singletonList(file));
         }
         catch (IOException ex)
         {
            throw new RuntimeException(RenderMessages.fileCopyError, ex);
         }
      };
      
      TaskRunner.run(runnable);
      
      return l;
   }
   
   @Override
   public boolean isMultiPage()
   {
      return true;
   }
   
   @Override
   public boolean isSupported()
   {
      return false;
   }
   
   @Override
   public boolean isEnabled()
   {
      return false;
   }

   @Override
   public boolean isAvailable()
   {
      return false;
   }
}
