package mc.umlp.cd.ets.adapters;

import interfaces2.ISTEntry;
import interfaces2.STEntryState;
import interfaces2.adaptedlanguages.AdaptedLanguageConfigurationProvider;
import interfaces2.language.configuration.Configs;
import interfaces2.language.configuration.DefaultImplementationsConfiguration;

import java.util.ArrayList;
import java.util.List;

import mc.types.ets.Parameter;
import mc.umlp.cd.ets.entries.CDEntryFactory;
import mc.umlp.cd.ets.entries.CDMethodEntry;
import mc.umlp.cd.ets.entries.CDTypeEntry;
import mc.umlp.ets.Visibility;
import mc.umlp.ocl.ets.entries.OCLMethodEntry;
import mc.umlp.ocl.ets.entries.OCLTypeEntry;

/**
 * An CDMethodToOCLAdapter adapts an CDMethodEntry to a OCLMethodEntry.
 *
 */
public class CDMethodToOCLAdapter extends OCLMethodEntry {
	protected CDMethodEntry cdMethodEntry = null;

	/**
	 * Created lazily by getConfigurationProvider and null until its first call.
	 */
	protected static AdaptedLanguageConfigurationProvider<OCLMethodEntry, CDMethodEntry> configProvider;
	
	/**
	 * Shared by all instances: resolver and entry creator are enabled, the qualified-entry handler
	 * and the qualifier are not.
	 */
	protected static DefaultImplementationsConfiguration configuration = new DefaultImplementationsConfiguration(
			Configs.Resolver.YES, Configs.QualifiedEntryHandler.NO,
			Configs.Qualifier.NO, Configs.EntryCreator.YES);
	
	/**
	 * Singleton get method.
	 * @return the configuration provider, created on first use
	 */
	public static AdaptedLanguageConfigurationProvider<OCLMethodEntry, CDMethodEntry> getConfigurationProvider() {
		// Built once on first use and reused afterwards. It pairs the CD entry factory with the
		// CD-to-OCL adapter factory.
		if (configProvider == null)
			configProvider = new AdaptedLanguageConfigurationProvider<OCLMethodEntry, CDMethodEntry>("OCLMethod", "CDMethod",
					OCLMethodEntry.class, "CD",
					CDEntryFactory.getInstance(),
					CDToOCLAdapterFactory.getInstance(), configuration);

		return configProvider;
	}

	/**
	 * CDMethodToOCLAdapter Constructor.
	 *
	 * @param method
	 *            CDMethodEntry
	 */
	protected CDMethodToOCLAdapter(CDMethodEntry method) {
		// method.getName() is evaluated before anything else, so a null method throws
		// NullPointerException here. CDToOCLAdapterFactory.create rejects null before it gets this
		// far.
		super(method.getName());
		cdMethodEntry = method;
	}
	
	@Override
	public String getName() {
		// Read from the adaptee on every call, so a later rename of the CD method shows here even
		// though the name passed to super was fixed at construction.
		return cdMethodEntry.getName();
	}
	
	@Override
	public String getOriginalLanguage() {
		return cdMethodEntry.getOriginalLanguage();
	}

	/**
	 * This adapter's best known version comes first, followed by the adaptee's own chain. A new
	 * list is built on every call.
	 */
	public List<ISTEntry> getAdapterChain() {
		List<ISTEntry> entries = new ArrayList<ISTEntry>();
		entries.add(getBestKnownVersion());
		entries.addAll(cdMethodEntry.getAdapterChain());
		return entries;
	}

	/**
	 * Returns the entry state of the wrapped method entry.
	 */
	public STEntryState getEntryState() {
		return cdMethodEntry.getEntryState();
	}
	
	/**
	 * Method to get the parameters of the containing CDMethodEntry
	 * @return List of parameters of type "Parameter"
	 */
	public List<Parameter<OCLTypeEntry>> getParameters() {
		// Parameter names are kept. Types go through the shared factory, so the same CD type
		// always yields the same OCL adapter. A parameter type that is not a CDTypeEntry throws
		// ClassCastException.
		List<Parameter<OCLTypeEntry>> ret = new ArrayList<Parameter<OCLTypeEntry>>();
		for (Parameter<CDTypeEntry> cdParam : cdMethodEntry.getParameters()) {
			ret.add(new Parameter<OCLTypeEntry>(cdParam.getName(), CDToOCLAdapterFactory.create(cdParam.getType())));
		}
		return ret;
	}
	
	/**
	 * Method to get the return type of the wrapped entry
	 * @return the return type of the wrapped method entry
	 */
	public OCLTypeEntry getReturnType() {
		// A null return type makes create throw IllegalArgumentException.
		return CDToOCLAdapterFactory.create(cdMethodEntry.getReturnType());
	}
	
	/**
	 * Method to get the type parameters of the wrapped method entry
	 * @return type parameters of the wrapped method entry
	 */
	public List<OCLTypeEntry> getTypeParameters() {
		List<OCLTypeEntry> ret = new ArrayList<OCLTypeEntry>();
		for (CDTypeEntry cdParam : cdMethodEntry.getTypeParameters()) {
			ret.add(CDToOCLAdapterFactory.create(cdParam));
		}
		return ret;
	}
	
	/**
	 * Method to get the thrown exceptions of the wrapped method entry
	 * @return thrown exceptions of the wrapped method entry
	 */
	public List<OCLTypeEntry> getExceptions() {
		List<OCLTypeEntry> ret = new ArrayList<OCLTypeEntry>();
		for (CDTypeEntry cdExcept : cdMethodEntry.getExceptions()) {
			ret.add(CDToOCLAdapterFactory.create(cdExcept));
		}
		return ret;
	}
	
	/**
	 * Method to get the state of abstractness of the wrapped method entry
	 * @return state of abstractness of the wrapped method entry
	 */
	public boolean isAbstract() {
		return cdMethodEntry.isAbstract();
	}
	
	/**
	 * Method to get the type that the wrapped entry is defined in
	 * @return type that the wrapped entry is defined in
	 */
	public OCLTypeEntry getDefiningType() {
		return CDToOCLAdapterFactory.create(cdMethodEntry.getDefiningType());
	}
	
	/**
	 * Method to return the visibility of the wrapped cd adaptee
	 * @return visibility of the wrapped method entry
	 */
	public Visibility getVisibility() {
		return cdMethodEntry.getVisibility();
	}
	
	/**
	 * Method to get if the wrapped method entry is a static method or not
	 * @return boolean to get if the wrapped method entry is a static method or not
	 */
	public boolean isStatic() {
		return cdMethodEntry.isStatic();
	}

	public boolean isConstructor() {
		return cdMethodEntry.isConstructor();
	}
	
	/**
	 * Method to get the wrapped adaptee.
	 * @return the wrapped adaptee.
	 */
	public CDMethodEntry getAdaptee() {
		return cdMethodEntry;
	}
	
	@Override
	public int hashCode() {
		// hashCode and equals both delegate to the adaptee, so two adapters of equal CD methods
		// act as the same key. Change both together.
		return cdMethodEntry.hashCode();
	}
	
	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		// Only another CDMethodToOCLAdapter can be equal, never a plain OCLMethodEntry.
		if (!(obj instanceof CDMethodToOCLAdapter)) {
			return false;
		}
		CDMethodToOCLAdapter other = (CDMethodToOCLAdapter) obj;
		return this.cdMethodEntry.equals(other.cdMethodEntry);
	}
}
