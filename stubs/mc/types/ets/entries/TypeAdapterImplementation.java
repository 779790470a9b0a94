// Stand-in for the types language: the shared state of a type adapter and its adaptee.
package mc.types.ets.entries;

import interfaces2.*;
import interfaces2.helper.EntryLoadingErrorException;
import interfaces2.loaders.STEntryDeserializer;

import java.util.*;

import mc.IModelloader;

public class TypeAdapterImplementation<E extends ISTEntry, A extends IAdapter> {

  protected E adaptee;

  protected A adapter;

  protected boolean adapted = false;

  protected String symtabKindToBeLoaded;

  public TypeAdapterImplementation(E adaptee) {
    this.adaptee = adaptee;
  }

  public void init(A adapter) {
    this.adapter = adapter;
    getEntryState();
  }

  /** The adaptee's state; the adapter adapts the adaptee's members once it is FULL. */
  public STEntryState getEntryState() {
    STEntryState state = adaptee.getEntryState();
    if (state == STEntryState.FULL && !adapted) {
      adapted = true;
      adapter.adaptAttributes();
    }
    return state;
  }

  public void setEntryState(STEntryState state, ISTEntry version) {
    adaptee.setEntryState(state, adaptee.getBestKnownVersion());
  }

  public String getOriginalLanguage() {
    return adaptee.getOriginalLanguage();
  }

  public String getName() {
    return adaptee.getName();
  }

  public void setName(String name) {
    ((STEntry) adaptee).setName(name);
  }

  public void loadFullVersion(IModelloader loader, Collection<STEntryDeserializer> deserializers)
      throws EntryLoadingErrorException {
    adaptee.loadFullVersion(loader, deserializers);
    getEntryState();
  }

  public List<String> getAllAdaptedEntryKinds() {
    return List.of(adapter.getKind(), adaptee.getKind());
  }

  public List<ISTEntry> getAdapterChain() {
    return List.of(adapter, adaptee);
  }

  public String getSymtabKindToBeLoaded() {
    return symtabKindToBeLoaded;
  }

  public void setSymtabKindToBeLoaded(String symtabKindToBeLoaded) {
    this.symtabKindToBeLoaded = symtabKindToBeLoaded;
  }

  public String getModelName() {
    return adaptee.getModelName();
  }

  public List<ISTEntry> getChildren() {
    return adaptee.getChildren();
  }

  public E getAdaptee() {
    return adaptee;
  }
}
