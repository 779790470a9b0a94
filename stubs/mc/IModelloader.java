// Stand-in for the outside framework: finds and loads the exported interfaces of models.
package mc;

import interfaces2.ISTEntry;
import interfaces2.helper.EntryLoadingErrorException;
import interfaces2.loaders.STEntryDeserializer;

import java.util.Collection;

public interface IModelloader {

  boolean existsModel(String modelName);

  /** The top-level entry of that name and kind, or null when no model on the path has it. */
  ISTEntry loadEntry(String qualifiedName, String kind, Collection<STEntryDeserializer> deserializers)
      throws EntryLoadingErrorException;
}
