/*
 * Exports by copying the source file of an ExportSource to a target file rather than rendering
 * figures. exportPages runs the copy through TaskRunner and returns a list that gets the target
 * file once the copy succeeds. The figure, map and list export methods return an empty list, and
 * the flags report multi-page output but not supported, enabled or available.
 */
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
      File file, float alpha, double scale, 
      int dpi, RenderContext renderContext, int[] pages)
   {
      return Collections.emptyList();
   }
   
   public List exportMap(Map pageData, ExportSource exportSource, 
      File file, float alpha, double scale, 
      int dpi, RenderContext renderContext, boolean transparent, int[] pages)
   {
      return Collections.emptyList();
   }

   public List exportList(List editParts, File file, 
      float alpha, double scale, int dpi, RenderContext renderContext, boolean transparent)
   {
      return Collections.emptyList();
   }
      
   @Override
   public List exportPages(ExportSource exportSource, File file)
   {
      // The task adds to this list, so its contents depend on the copy having run by the time
      // TaskRunner.run returns.
      List l= new ArrayList();
      
      Runnable runnable= () -> {
         try
         {
            // With no copy options, Files.copy throws FileAlreadyExistsException, an IOException,
            // if the target file already exists.
            Files.copy(exportSource.getPath(), file.toPath());
            // Reached only after a successful copy.
            l.add(file);
         }
         catch (IOException ex)
         {
            // Runnable.run cannot throw checked exceptions, so the IOException is wrapped with a
            // localized message and kept as the cause.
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
