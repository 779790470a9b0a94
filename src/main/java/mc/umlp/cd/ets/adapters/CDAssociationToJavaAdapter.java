/*
 * Presents a class-diagram association as a Java field entry so Java-side symbol lookups can see
 * it. The association's role serves as the field name, and its target type, adapted through
 * CDToJavaAdapterFactory, serves as the field type. A static configuration provider, created on
 * first request, registers this Field-from-CDAssociation adaptation with the CD entry factory and
 * the Java adapter factory. Equality and hashing delegate to the wrapped association, so two
 * adapters over equal associations are treated as the same entry.
 */
package mc.umlp.cd.ets.adapters;

import interfaces2.STEntryState;
import interfaces2.adaptedlanguages.AdaptedLanguageConfigurationProvider;
import interfaces2.language.configuration.Configs;
import interfaces2.language.configuration.DefaultImplementationsConfiguration;

import mc.javadsl.ets.entries.FieldEntry;
import mc.javadsl.ets.entries.JavaTypeEntry;
import mc.umlp.cd.ets.entries.CDAssociationEntry;
import mc.umlp.cd.ets.entries.CDEntryFactory;

public class CDAssociationToJavaAdapter extends FieldEntry
{

  protected CDAssociationEntry cdAssociation;

  protected static AdaptedLanguageConfigurationProvider<FieldEntry, CDAssociationEntry> configProvider = null;
  protected static DefaultImplementationsConfiguration configuration = new DefaultImplementationsConfiguration(
      Configs.Resolver.YES, Configs.QualifiedEntryHandler.NO, Configs.Qualifier.NO, Configs.EntryCreator.YES);

  public static AdaptedLanguageConfigurationProvider<FieldEntry, CDAssociationEntry> getConfigurationProvider()
  {
    // Created on the first call and reused for every later call.
    if (configProvider == null)
    {
      configProvider = new AdaptedLanguageConfigurationProvider<>("Field", "CDAssociation", FieldEntry.class, "CD",
          CDEntryFactory.getInstance(), CDToJavaAdapterFactory.getInstance(), configuration);
    }
    return configProvider;
  }

  protected CDAssociationToJavaAdapter(CDAssociationEntry cdAssociation)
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

  @Override
  public JavaTypeEntry getType()
  {
    return CDToJavaAdapterFactory.create(cdAssociation.getTargetType());
  }

  @Override
  public STEntryState getEntryState()
  {
    // When a newer best known version exists, its state is reported instead of the adaptee's.
    if (getBestKnownVersion() == this)
    {
      return this.cdAssociation.getEntryState();
    }
    else
    {
      return getBestKnownVersion().getEntryState();
    }
  }

  CDAssociationEntry getAdaptee()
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
    if (!(obj instanceof CDAssociationToJavaAdapter))
    {
      return false;
    }
    CDAssociationToJavaAdapter other = (CDAssociationToJavaAdapter) obj;
    return this.cdAssociation.equals(other.cdAssociation);
  }

}
