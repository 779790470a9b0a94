// Stand-in for the symbol table framework: says that one kind is resolved through another, adapted.
package interfaces2.adaptedlanguages;

import interfaces2.ISTEntry;
import interfaces2.language.configuration.DefaultImplementationsConfiguration;

public class AdaptedLanguageConfigurationProvider<A extends ISTEntry, B extends ISTEntry> {

  protected String adaptedKind;

  protected String adapteeKind;

  protected AdapterFactory adapterFactory;

  protected DefaultImplementationsConfiguration configuration;

  public AdaptedLanguageConfigurationProvider(String adaptedKind, String adapteeKind, Class<A> adaptedClass,
      String language, IEntryFactory entryFactory, AdapterFactory adapterFactory,
      DefaultImplementationsConfiguration configuration) {
    this.adaptedKind = adaptedKind;
    this.adapteeKind = adapteeKind;
    this.adapterFactory = adapterFactory;
    this.configuration = configuration;
  }

  public String getAdaptedKind() {
    return adaptedKind;
  }

  public String getAdapteeKind() {
    return adapteeKind;
  }

  public AdapterFactory getAdapterFactory() {
    return adapterFactory;
  }

  public DefaultImplementationsConfiguration getConfiguration() {
    return configuration;
  }
}
