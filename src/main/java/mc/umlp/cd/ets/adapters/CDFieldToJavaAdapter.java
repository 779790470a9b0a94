/*
 * Presents a class-diagram attribute as a Java field entry whose name and type come from the
 * wrapped CD field. The type is adapted through CDToJavaAdapterFactory on each call. A static
 * configuration provider, built on first request, registers the Field-from-CDField adaptation with
 * the CD entry factory and the Java adapter factory. Equality and hashing delegate to the wrapped
 * field.
 */
package mc.umlp.cd.ets.adapters;

import interfaces2.STEntryState;
import interfaces2.adaptedlanguages.AdaptedLanguageConfigurationProvider;
import interfaces2.language.configuration.Configs;
import interfaces2.language.configuration.DefaultImplementationsConfiguration;

import mc.javadsl.ets.entries.FieldEntry;
import mc.javadsl.ets.entries.JavaTypeEntry;
import mc.umlp.cd.ets.entries.CDEntryFactory;
import mc.umlp.cd.ets.entries.CDFieldEntry;

public class CDFieldToJavaAdapter extends FieldEntry
{

  protected CDFieldEntry cdField;

  protected static AdaptedLanguageConfigurationProvider<FieldEntry, CDFieldEntry> configProvider = null;
  protected static DefaultImplementationsConfiguration configuration = new DefaultImplementationsConfiguration(
      Configs.Resolver.YES, Configs.QualifiedEntryHandler.NO, Configs.Qualifier.NO, Configs.EntryCreator.YES);

  public static AdaptedLanguageConfigurationProvider<FieldEntry, CDFieldEntry> getConfigurationProvider()
  {
    // Created on the first call and reused afterwards.
    if (configProvider == null)
    {
      configProvider = new AdaptedLanguageConfigurationProvider<>("Field", "CDField", FieldEntry.class, "CD",
          CDEntryFactory.getInstance(), CDToJavaAdapterFactory.getInstance(), configuration);
    }
    return configProvider;
  }

  protected CDFieldToJavaAdapter(CDFieldEntry cdField)
  {
    this.cdField = cdField;
  }

  @Override
  public String getOriginalLanguage()
  {
    return cdField.getOriginalLanguage();
  }

  @Override
  public String getName()
  {
    return cdField.getName();
  }

  public void setName(String name)
  {
    cdField.setName(name);
  }

  @Override
  public JavaTypeEntry getType()
  {
    // No caching here: each call asks the factory for an entry for the current CD type.
    return CDToJavaAdapterFactory.create(cdField.getType());
  }

  @Override
  public STEntryState getEntryState()
  {
    // A newer best known version takes precedence over the adaptee's own state.
    if (getBestKnownVersion() == this)
    {
      return this.cdField.getEntryState();
    }
    else
    {
      return getBestKnownVersion().getEntryState();
    }
  }

  /**
   * Hashing matches equals below, since both depend only on the adaptee.
   */
  @Override
  public int hashCode()
  {
    return this.cdField.hashCode();
  }

  @Override
  public boolean equals(Object obj)
  {
    if (obj == this)
    {
      return true;
    }
    if (!(obj instanceof CDFieldToJavaAdapter))
    {
      return false;
    }
    CDFieldToJavaAdapter other = (CDFieldToJavaAdapter) obj;
    return this.cdField.equals(other.cdField);
  }
}
