/*
 * Presents a class-diagram association as an OCL field entry, using the role as the name and the
 * adapted target type as the type. That type is flagged as a collection when the target
 * cardinality reports multiple, so OCL expressions navigating a many-valued end see a collection.
 * A static configuration provider, built on first request, registers the
 * OCLField-from-CDAssociation adaptation with the CD entry factory and the OCL adapter factory.
 * Equality and hashing follow the wrapped association.
 */
package mc.umlp.cd.ets.adapters;

import interfaces2.STEntryState;
import interfaces2.adaptedlanguages.AdaptedLanguageConfigurationProvider;
import interfaces2.language.configuration.Configs;
import interfaces2.language.configuration.DefaultImplementationsConfiguration;

import mc.umlp.cd.ets.entries.CDAssociationEntry;
import mc.umlp.cd.ets.entries.CDEntryFactory;
import mc.umlp.ocl.ets.entries.OCLFieldEntry;
import mc.umlp.ocl.ets.entries.OCLTypeEntry;

public class CDAssociationToOCLAdapter extends OCLFieldEntry
{

  protected CDAssociationEntry cdAssociation;

  protected static AdaptedLanguageConfigurationProvider<OCLFieldEntry, CDAssociationEntry> configProvider = null;
  protected static DefaultImplementationsConfiguration configuration = new DefaultImplementationsConfiguration(
      Configs.Resolver.YES, Configs.QualifiedEntryHandler.NO, Configs.Qualifier.NO, Configs.EntryCreator.YES);

  public static AdaptedLanguageConfigurationProvider<OCLFieldEntry, CDAssociationEntry> getConfigurationProvider()
  {
    // Built once on first request, then shared by all callers.
    if (configProvider == null)
    {
      configProvider = new AdaptedLanguageConfigurationProvider<>("OCLField", "CDAssociation", OCLFieldEntry.class,
          "CD", CDEntryFactory.getInstance(), CDToOCLAdapterFactory.getInstance(), configuration);
    }
    return configProvider;
  }

  protected CDAssociationToOCLAdapter(CDAssociationEntry cdAssociation)
  {
    this.cdAssociation = cdAssociation;
  }

  @Override
  public String getOriginalLanguage()
  {
    return cdAssociation.getOriginalLanguage();
  }

  @Override
  public String getName()
  {
    return cdAssociation.getRole();
  }

  /**
   * Writes the association's name, whereas getName reads its role.
   */
  public void setName(String name)
  {
    cdAssociation.setName(name);
  }

  public OCLTypeEntry getType()
  {
    OCLTypeEntry ret = CDToOCLAdapterFactory.create(cdAssociation.getTargetType());

    // The flag is set on the entry returned by create on every call, so it always matches the
    // current cardinality.
    ret.setCollection(cdAssociation.getTargetCardinality().isMultiple());
    return ret;
  }

  @Override
  public STEntryState getEntryState()
  {
    // A newer best known version takes precedence over the adaptee's own state.
    if (getBestKnownVersion() == this)
    {
      return this.cdAssociation.getEntryState();
    }
    else
    {
      return getBestKnownVersion().getEntryState();
    }
  }

  public CDAssociationEntry getAdaptee()
  {
    return cdAssociation;
  }

  /**
   * Hashing matches equals below, since both depend only on the adaptee.
   */
  @Override
  public int hashCode()
  {
    return this.cdAssociation.hashCode();
  }

  @Override
  public boolean equals(Object obj)
  {
    if (obj == this)
    {
      return true;
    }
    if (!(obj instanceof CDAssociationToOCLAdapter))
    {
      return false;
    }
    CDAssociationToOCLAdapter other = (CDAssociationToOCLAdapter) obj;
    return this.cdAssociation.equals(other.cdAssociation);
  }

}
