// Stand-in for the symbol table framework: an entry of the symbol table.
package interfaces2;

import interfaces2.helper.EntryLoadingErrorException;
import interfaces2.loaders.STEntryDeserializer;

import java.util.*;

import mc.IModelloader;

public interface ISTEntry {

  String getName();

  String getKind();

  String getOriginalLanguage();

  String getModelName();

  STEntryState getEntryState();

  void setEntryState(STEntryState state, ISTEntry version);

  ISTEntry getBestKnownVersion();

  List<ISTEntry> getChildren();

  void loadFullVersion(IModelloader loader, Collection<STEntryDeserializer> deserializers)
      throws EntryLoadingErrorException;
}
