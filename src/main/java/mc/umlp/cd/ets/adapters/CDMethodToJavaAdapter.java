/*
 * Presents a class-diagram method as a Java method entry. The constructor empties the inherited
 * parameter, type-parameter and exception lists and nulls the return and defining types. Each
 * getter then fills its slot lazily on first use by converting the CD types through
 * CDToJavaAdapterFactory and keeps the result for later calls. Flag queries such as isStatic or
 * isAbstract forward straight to the adaptee, and the three visibility checks compare the
 * adaptee's single Visibility value. A static configuration provider, built on first request,
 * registers the Method-from-CDMethod adaptation with the CD and Java factories.
 */
package mc.umlp.cd.ets.adapters;

import interfaces2.ISTEntry;
import interfaces2.STEntryState;
import interfaces2.adaptedlanguages.AdaptedLanguageConfigurationProvider;
import interfaces2.language.configuration.Configs;
import interfaces2.language.configuration.DefaultImplementationsConfiguration;

import java.util.ArrayList;
import java.util.List;

import mc.javadsl.ets.entries.JavaTypeEntry;
import mc.javadsl.ets.entries.MethodEntry;
import mc.types.ets.Parameter;
import mc.umlp.cd.ets.entries.CDEntryFactory;
import mc.umlp.cd.ets.entries.CDMethodEntry;
import mc.umlp.cd.ets.entries.CDTypeEntry;
import mc.umlp.ets.Visibility;

public class CDMethodToJavaAdapter extends MethodEntry
{

  protected CDMethodEntry cdMethodEntry;

  protected static AdaptedLanguageConfigurationProvider<MethodEntry, CDMethodEntry> configProvider = null;
  protected static DefaultImplementationsConfiguration configuration = new DefaultImplementationsConfiguration(
      Configs.Resolver.YES, Configs.QualifiedEntryHandler.NO, Configs.Qualifier.NO, Configs.EntryCreator.YES);

  public static AdaptedLanguageConfigurationProvider<MethodEntry, CDMethodEntry> getConfigurationProvider()
  {
    if (configProvider == null)
    {
      configProvider = new AdaptedLanguageConfigurationProvider<>("Method", "CDMethod", MethodEntry.class, "CD",
          CDEntryFactory.getInstance(), CDToJavaAdapterFactory.getInstance(), configuration);
    }
    return configProvider;
  }

  CDMethodToJavaAdapter(CDMethodEntry method)
  {
    cdMethodEntry = method;
    // Clearing the inherited state lets the lazy getters below detect an empty cache and build it
    // from the adaptee.
    parameters.clear();
    returnType = null;
    typeParameters.clear();
    exceptions.clear();
    definingType = null;
  }

  @Override
  public String getName()
  {
    return cdMethodEntry.getName();
  }

  @Override
  public String getOriginalLanguage()
  {
    return cdMethodEntry.getOriginalLanguage();
  }

  public List<ISTEntry> getAdapterChain()
  {
    List<ISTEntry> entries = new ArrayList<>();
    // The chain starts with this entry's best known version, followed by the adaptee's own chain.
    entries.add(getBestKnownVersion());
    entries.addAll(cdMethodEntry.getAdapterChain());
    return entries;
  }

  /**
   * State always comes from the adaptee, without consulting a best known version.
   */
  public STEntryState getEntryState()
  {
    return cdMethodEntry.getEntryState();
  }

  public List<Parameter<JavaTypeEntry>> getParameters()
  {
    // Filled only once: a non-empty cache is returned as is. For example, a CD method with
    // parameters a and b yields two Java parameters named a and b on the first call, and the same
    // list afterwards.
    if (parameters.isEmpty() && !cdMethodEntry.getParameters().isEmpty())
    {
      for (Parameter<CDTypeEntry> cdParam : cdMethodEntry.getParameters())
      {
        parameters.add(new Parameter<JavaTypeEntry>(cdParam.getName(), CDToJavaAdapterFactory.create(cdParam.getType())));
      }
    }
    return parameters;
  }

  public JavaTypeEntry getReturnType()
  {
    // Converted on first access and kept in the inherited field.
    if (returnType == null)
    {
      returnType = CDToJavaAdapterFactory.create(cdMethodEntry.getReturnType());
    }
    return returnType;
  }

  public List<JavaTypeEntry> getTypeParameters()
  {
    // Same fill-once rule as getParameters, with one adapted type per CD type parameter, in order.
    if (typeParameters.isEmpty() && !cdMethodEntry.getTypeParameters().isEmpty())
    {
      for (CDTypeEntry cdParam : cdMethodEntry.getTypeParameters())
      {
        typeParameters.add(CDToJavaAdapterFactory.create(cdParam));
      }
    }
    return typeParameters;
  }

  public List<JavaTypeEntry> getExceptions()
  {
    // Same fill-once rule, with one adapted type per declared CD exception, in order.
    if (exceptions.isEmpty() && !cdMethodEntry.getExceptions().isEmpty())
    {
      for (CDTypeEntry cdExcept : cdMethodEntry.getExceptions())
      {
        exceptions.add(CDToJavaAdapterFactory.create(cdExcept));
      }
    }
    return exceptions;
  }

  public boolean isAbstract()
  {
    return cdMethodEntry.isAbstract();
  }

  public JavaTypeEntry getDefiningType()
  {
    // Converted on first access and then cached, like the return type.
    if (definingType == null)
    {
      definingType = CDToJavaAdapterFactory.create(cdMethodEntry.getDefiningType());
    }
    return definingType;
  }

  public boolean isEllipsisParameterMethod()
  {
    return cdMethodEntry.isEllipsisParameterMethod();
  }

  public boolean isFinal()
  {
    return cdMethodEntry.isFinal();
  }

  /**
   * Because visibility is one enum value, at most one of isPrivate, isProtected and isPublic holds
   * at a time.
   */
  public boolean isPrivate()
  {
    return cdMethodEntry.getVisibility() == Visibility.PRIVATE;
  }

  public boolean isProtected()
  {
    return cdMethodEntry.getVisibility() == Visibility.PROTECTED;
  }

  public boolean isPublic()
  {
    return cdMethodEntry.getVisibility() == Visibility.PUBLIC;
  }

  public boolean isStatic()
  {
    return cdMethodEntry.isStatic();
  }

  public boolean isConstructor()
  {
    return cdMethodEntry.isConstructor();
  }

  public boolean hasBody()
  {
    return cdMethodEntry.hasBody();
  }

  public CDMethodEntry getAdaptee()
  {
    return cdMethodEntry;
  }

  /**
   * Hashing matches equals below, since both depend only on the adaptee.
   */
  @Override
  public int hashCode()
  {
    return this.cdMethodEntry.hashCode();
  }

  @Override
  public boolean equals(Object obj)
  {
    if (obj == this)
    {
      return true;
    }
    if (!(obj instanceof CDMethodToJavaAdapter))
    {
      return false;
    }
    CDMethodToJavaAdapter other = (CDMethodToJavaAdapter) obj;
    return this.cdMethodEntry.equals(other.cdMethodEntry);
  }
}
