/*
 * Presents a class-diagram attribute as an OCL field entry, reading name and type from the wrapped
 * CD field and adapting the type through CDToOCLAdapterFactory. A static configuration provider,
 * built on first request, registers the OCLField-from-CDField adaptation with the CD entry factory
 * and the OCL adapter factory. Equality and hashing delegate to the wrapped field.
 */
package mc.umlp.cd.ets.adapters;

import interfaces2.STEntryState;
import interfaces2.adaptedlanguages.AdaptedLanguageConfigurationProvider;
import interfaces2.language.configuration.Configs;
import interfaces2.language.configuration.DefaultImplementationsConfiguration;

import mc.umlp.cd.ets.entries.CDEntryFactory;
import mc.umlp.cd.ets.entries.CDFieldEntry;
import mc.umlp.ocl.ets.entries.OCLFieldEntry;
import mc.umlp.ocl.ets.entries.OCLTypeEntry;

public class CDFieldToOCLAdapter extends OCLFieldEntry
{

  protected CDFieldEntry cdField;

  protected static AdaptedLanguageConfigurationProvider<OCLFieldEntry, CDFieldEntry> configProvider = null;
  protected static DefaultImplementationsConfiguration configuration = new DefaultImplementationsConfiguration(
      Configs.Resolver.YES, Configs.QualifiedEntryHandler.NO, Configs.Qualifier.NO, Configs.EntryCreator.YES);

  public static AdaptedLanguageConfigurationProvider<OCLFieldEntry, CDFieldEntry> getConfigurationProvider()
  {
    // Created on the first call and reused afterwards.
    if (configProvider == null)
    {
      configProvider = new AdaptedLanguageConfigurationProvider<>("OCLField", "CDField", OCLFieldEntry.class, "CD",
          CDEntryFactory.getInstance(), CDToOCLAdapterFactory.getInstance(), configuration);
    }
    return configProvider;
  }

  protected CDFieldToOCLAdapter(CDFieldEntry cdField)
  {
    // The superclass receives the name as it is at construction, while getName below reads the
    // adaptee on every call.
    super(cdField.getName());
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

  public OCLTypeEntry getType()
  {
    return CDToOCLAdapterFactory.create(cdField.getType());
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

  public CDFieldEntry getAdaptee()
  {
    return cdField;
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
    if (!(obj instanceof CDFieldToOCLAdapter))
    {
      return false;
    }
    CDFieldToOCLAdapter other = (CDFieldToOCLAdapter) obj;
    return this.cdField.equals(other.cdField);
  }
}
