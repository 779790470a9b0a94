/*
 * Presents a CD type entry as an OCL type entry by forwarding identity, state and loading calls to
 * a TypeAdapterImplementation that wraps the CD entry. The fields, supertypes and methods
 * inherited from OCLTypeEntry are filled only by adaptAttributes. It converts each CD member
 * through CDToOCLAdapterFactory, so it must run after the adaptee has been fully loaded. One
 * static configuration provider ties the OCL and CD kinds to the CD entry factory and to this
 * adapter factory.
 */
package mc.umlp.cd.ets.adapters;

import interfaces2.IAdapter;
import interfaces2.ISTEntry;
import interfaces2.STEntryState;
import interfaces2.adaptedlanguages.AdaptedLanguageConfigurationProvider;
import interfaces2.helper.EntryLoadingErrorException;
import interfaces2.language.configuration.Configs;
import interfaces2.language.configuration.DefaultImplementationsConfiguration;
import interfaces2.loaders.STEntryDeserializer;

import java.util.Collection;
import java.util.List;

import mc.IModelloader;
import mc.types.ets.adaptedlanguages.AdaptedTypeConfigurationProvider;
import mc.types.ets.entries.TypeAdapterImplementation;
import mc.umlp.cd.ets.CDSymtabKinds;
import mc.umlp.cd.ets.entries.CDAssociationEntry;
import mc.umlp.cd.ets.entries.CDEntryFactory;
import mc.umlp.cd.ets.entries.CDFieldEntry;
import mc.umlp.cd.ets.entries.CDMethodEntry;
import mc.umlp.cd.ets.entries.CDTypeEntry;
import mc.umlp.ocl.ets.entries.OCLTypeEntry;
import mc.umlp.ocl.ets.entries.OCLTypeEntryCreator;

public class CDTypeToOCLAdapter extends OCLTypeEntry implements IAdapter {

  /**
   * Holds the wrapped CD entry and the adapter's own state; nearly every accessor below reads from
   * here rather than from the inherited OCL fields.
   */
  protected TypeAdapterImplementation<CDTypeEntry, CDTypeToOCLAdapter> impl;

  protected static AdaptedLanguageConfigurationProvider<OCLTypeEntry, CDTypeEntry> configProvider;

  /**
   * Shared by all instances and handed to the provider when it is built on first request.
   */
  protected static DefaultImplementationsConfiguration configuration = new DefaultImplementationsConfiguration(Configs.ALL);

  public static AdaptedLanguageConfigurationProvider<OCLTypeEntry, CDTypeEntry> getConfigurationProvider() {
    // Built on the first call and returned unchanged on every later call.
    if (configProvider == null) {
      configProvider = new AdaptedTypeConfigurationProvider<>("OCLType", "CDType",
          OCLTypeEntry.class, "CD", CDEntryFactory.getInstance(),
          CDToOCLAdapterFactory.getInstance(), configuration);
    }
    return configProvider;
  }

  protected CDTypeToOCLAdapter(
      TypeAdapterImplementation<CDTypeEntry, CDTypeToOCLAdapter> adapterImplementation) {
    impl = adapterImplementation;
  }

  @Override
  public void setEntryState(STEntryState entryState, ISTEntry version) {
    // The state is written both to the inherited entry and to impl, although getEntryState reads
    // only impl; both calls keep the two copies equal.
    super.setEntryState(entryState, version);
    impl.setEntryState(entryState, version);
  }

  @Override
  public STEntryState getEntryState() {
    return impl.getEntryState();
  }

  @Override
  public String getOriginalLanguage() {
    return impl.getOriginalLanguage();
  }

  @Override
  public String getName() {
    return impl.getName();
  }

  public void setName(String name) {
    impl.setName(name);
  }

  public void loadFullVersion(IModelloader modelloader, Collection<STEntryDeserializer> deserializers)
      throws EntryLoadingErrorException {
    impl.loadFullVersion(modelloader, deserializers);
  }

  public List<String> getAllAdaptedEntryKinds() {
    return impl.getAllAdaptedEntryKinds();
  }

  public List<ISTEntry> getAdapterChain() {
    return impl.getAdapterChain();
  }

  public String getSymtabKindToBeLoaded() {
    return impl.getSymtabKindToBeLoaded();
  }

  public void setSymtabKindToBeLoaded(String symtabKindToBeLoaded) {
    impl.setSymtabKindToBeLoaded(symtabKindToBeLoaded);
  }

  @Override
  public String getModelName() {
    return impl.getModelName();
  }

  public List<ISTEntry> getChildren() {
    return impl.getChildren();
  }

  public ISTEntry getAdaptee() {
    return impl.getAdaptee();
  }

  public void adaptAttributes() {
    // Members are converted only from a fully loaded CD type; in any other state the previously
    // adapted lists are left as they were.
    if (impl.getAdaptee().getEntryState() != STEntryState.FULL) {
      return;
    }
    // Fields and then associations are appended to the one fields list, so an OCL lookup sees CD
    // associations as ordinary attributes.
    fields.clear();
    for (CDFieldEntry f : impl.getAdaptee().getFields()) {
      fields.add(CDToOCLAdapterFactory.create(f));
    }
    for (CDAssociationEntry f : impl.getAdaptee().getAssociations()) {
      fields.add(CDToOCLAdapterFactory.create(f));
    }
    superTypes.clear();
    for (CDTypeEntry superType : impl.getAdaptee().getSuperTypes()) {
      // if the super type is unqualified we skip it
      if (superType.getEntryState() == STEntryState.UNQUALIFIED) {
        continue;
      }

      // Each supertype becomes a fresh OCL entry with the CD supertype's name. It takes the
      // supertype's state and gets the adapter as its version, so later loads reach the CD data.
      OCLTypeEntry oclEntry = OCLTypeEntryCreator.getInstance().create(superType.getName());
      OCLTypeEntry adapter = CDToOCLAdapterFactory.create(superType);
      oclEntry.setEntryState(superType.getEntryState(), adapter);
      superTypes.add(oclEntry);
    }
    methods.clear();
    for (CDMethodEntry method : impl.getAdaptee().getMethods()) {
      methods.add(CDToOCLAdapterFactory.create(method));
    }
  }

  public boolean isAbstract() {
    return impl.getAdaptee().isAbstract();
  }

  @Override
  public boolean isInterface() {
    return impl.getAdaptee().isInterface();
  }

  @Override
  public boolean isEnum() {
    return impl.getAdaptee().isEnum();
  }

  /**
   * Ignores its argument and always asks for the private symbol table kind of the CD adaptee.
   */
  public String getAdapteeSymtabKindToBeLoaded(String symtabKindToBeLoaded) {
    return CDSymtabKinds.ST_KIND_PRIVATE.toString();
  }

}
