// Stand-in for the symbol table framework: the common state of entries.
package interfaces2;

import interfaces2.helper.EntryLoadingErrorException;
import interfaces2.loaders.STEntryDeserializer;

import java.util.*;

import mc.IModelloader;

public abstract class STEntry implements ISTEntry {

  protected String name;

  protected String modelName;

  protected String originalLanguage;

  protected STEntryState entryState = STEntryState.UNQUALIFIED;

  protected ISTEntry bestKnownVersion = this;

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getModelName() {
    return modelName;
  }

  public void setModelName(String modelName) {
    this.modelName = modelName;
  }

  public String getOriginalLanguage() {
    return originalLanguage;
  }

  public void setOriginalLanguage(String originalLanguage) {
    this.originalLanguage = originalLanguage;
  }

  public STEntryState getEntryState() {
    return bestKnownVersion == this ? entryState : bestKnownVersion.getEntryState();
  }

  public void setEntryState(STEntryState state, ISTEntry version) {
    entryState = state;
    bestKnownVersion = version == null ? this : version;
  }

  public ISTEntry getBestKnownVersion() {
    return bestKnownVersion;
  }

  public List<ISTEntry> getChildren() {
    return List.of();
  }

  /** A QUALIFIED entry takes over the entry that the loader finds in its model and becomes FULL. */
  public void loadFullVersion(IModelloader loader, Collection<STEntryDeserializer> deserializers)
      throws EntryLoadingErrorException {
    if (bestKnownVersion != this) {
      bestKnownVersion.loadFullVersion(loader, deserializers);
    } else if (entryState == STEntryState.QUALIFIED) {
      ISTEntry full = loader.loadEntry(getName(), getKind(), deserializers);
      if (full != null) {
        takeOver(full);
        entryState = STEntryState.FULL;
      }
    }
  }

  protected void takeOver(ISTEntry full) {
    modelName = full.getModelName();
    originalLanguage = full.getOriginalLanguage();
  }

  @Override
  public String toString() {
    return getKind() + " " + getName();
  }
}
