// Stand-in for the framework: finds and loads the exported interfaces of models.
package mc;

import interfaces2.ISTEntry;
import interfaces2.helper.EntryLoadingErrorException;
import interfaces2.loaders.STEntryDeserializer;

import java.util.Collection;

public interface IModelloader {

  boolean existsModel(String modelName);

  ISTEntry loadEntry(String qualifiedName, String kind, Collection<STEntryDeserializer> deserializers)
      throws EntryLoadingErrorException;
}
