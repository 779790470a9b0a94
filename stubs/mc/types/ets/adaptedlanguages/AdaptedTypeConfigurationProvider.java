// Stand-in for the types language: the configuration provider of a type adapter.
package mc.types.ets.adaptedlanguages;

import interfaces2.ISTEntry;
import interfaces2.adaptedlanguages.*;
import interfaces2.language.configuration.DefaultImplementationsConfiguration;

public class AdaptedTypeConfigurationProvider<A extends ISTEntry, B extends ISTEntry>
    extends AdaptedLanguageConfigurationProvider<A, B> {

  public AdaptedTypeConfigurationProvider(String adaptedKind, String adapteeKind, Class<A> adaptedClass,
      String language, IEntryFactory entryFactory, AdapterFactory adapterFactory,
      DefaultImplementationsConfiguration configuration) {
    super(adaptedKind, adapteeKind, adaptedClass, language, entryFactory, adapterFactory, configuration);
  }
}
