// Stand-in for the symbol table framework: finds the entry of a name and kind from a namespace.
package interfaces2.resolvers;

import interfaces2.*;
import interfaces2.adaptedlanguages.AdaptedLanguageConfigurationProvider;
import interfaces2.helper.EntryLoadingErrorException;
import interfaces2.language.*;
import interfaces2.language.configuration.Configs;
import interfaces2.loaders.STEntryDeserializer;
import interfaces2.namespaces.NameSpace;

import java.util.*;

import mc.*;
import mc.helper.NameHelper;

public class Resolver {

  protected ILanguage language;

  protected List<IEntryCreator> entryCreators;

  protected IModelloader loader;

  protected Collection<STEntryDeserializer> deserializers;

  protected IErrorDelegator errors;

  public Resolver(ILanguage language, List<IEntryCreator> entryCreators, IModelloader loader,
      Collection<STEntryDeserializer> deserializers, IErrorDelegator errors) {
    this.language = language;
    this.entryCreators = entryCreators;
    this.loader = loader;
    this.deserializers = deserializers;
    this.errors = errors;
  }

  public IModelloader getLoader() {
    return loader;
  }

  public Collection<STEntryDeserializer> getDeserializers() {
    return deserializers;
  }

  public IErrorDelegator getErrorDelegator() {
    return errors;
  }

  /**
   * Looks in the namespace and its parents, then among the implicit entries, then qualified and
   * through the imports in the models on the model path. An entry of an adaptee kind is adapted.
   */
  public ISTEntry resolve(String name, String kind, NameSpace ns) throws AmbigousException {
    List<String> kinds = new ArrayList<>(List.of(kind));
    boolean qualifying = true;
    for (AdaptedLanguageConfigurationProvider<?, ?> p : language.getConfigurationProviders()) {
      if (p.getAdaptedKind().equals(kind)) {
        kinds.add(p.getAdapteeKind());
        qualifying &= p.getConfiguration().getQualifier() == Configs.Qualifier.YES_Imported;
      }
    }
    ISTEntry found = null;
    for (NameSpace n = ns; n != null && found == null && !name.contains("."); n = n.getParent()) {
      found = find(n, name, kinds, false);
    }
    for (String k : kinds) {
      for (IEntryCreator creator : entryCreators) {
        found = found != null ? found : creator.create(name, k);
      }
    }
    for (String imported : qualifying && !name.contains(".") ? ns.getModelNameSpace().getImports() : List.<String>of()) {
      if (found == null && imported.endsWith(".*")) {
        found = resolveQualified(imported.substring(0, imported.length() - 1) + name, kinds, ns);
      } else if (found == null && NameHelper.getSimplenameFromComplexname(imported).equals(name)) {
        found = resolveQualified(imported, kinds, ns);
      }
    }
    if (found == null && qualifying && name.contains(".")) {
      found = resolveQualified(name, kinds, ns);
    }
    return adapt(found, kind);
  }

  protected ISTEntry find(NameSpace ns, String name, List<String> kinds, boolean qualified) throws AmbigousException {
    List<ISTEntry> found = new ArrayList<>();
    for (String k : kinds) {
      for (ISTEntry e : ns.getEntries()) {
        String n = qualified ? e.getName() : NameHelper.getSimplenameFromComplexname(e.getName());
        if (e.getKind().equals(k) && n.equals(name)) {
          found.add(e);
        }
      }
    }
    if (found.size() > 1) {
      throw new AmbigousException(found);
    }
    return found.isEmpty() ? null : found.get(0);
  }

  protected ISTEntry resolveQualified(String name, List<String> kinds, NameSpace ns) throws AmbigousException {
    ISTEntry found = find(ns.getModelNameSpace(), name, kinds, true);
    try {
      for (String k : kinds) {
        found = found != null || loader == null ? found : loader.loadEntry(name, k, deserializers);
      }
    } catch (EntryLoadingErrorException e) {
      errors.addWarning(e.getMessage(), EtsErrorCode.QualificationFailed);
    }
    return found;
  }

  protected ISTEntry adapt(ISTEntry entry, String kind) {
    for (AdaptedLanguageConfigurationProvider<?, ?> p : language.getConfigurationProviders()) {
      if (entry != null && p.getAdaptedKind().equals(kind) && p.getAdapteeKind().equals(entry.getKind())) {
        return p.getAdapterFactory().createAdapter(entry);
      }
    }
    return entry;
  }
}
