// Stand-in for the symbol table framework: reads the entries of an exported interface file.
package interfaces2.loaders;

import interfaces2.ISTEntry;
import interfaces2.helper.EntryLoadingErrorException;

import java.util.List;

public interface STEntryDeserializer {

  String getFileEnding();

  List<ISTEntry> deserialize(String modelName, String content) throws EntryLoadingErrorException;
}
