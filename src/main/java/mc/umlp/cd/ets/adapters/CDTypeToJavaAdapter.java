/*
 * Presents a CD type entry as a Java type entry, so Java-side lookups can see CD classes. Almost
 * every accessor forwards to a TypeAdapterImplementation that holds the CD adaptee. The factory
 * builds the implementation first, then this adapter, then calls init on the implementation, so
 * the implementation is set before any delegate runs. adaptAttributes fills the inherited Java
 * field, method, superclass and interface collections with adapters from CDToJavaAdapterFactory.
 * That factory caches one adapter per entry. Static helpers translate symtab kinds between the
 * Java and CD enumerations.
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
import mc.MCG;
import mc.javadsl.ets.JavaSymtabKinds;
import mc.javadsl.ets.entries.JavaTypeEntry;
import mc.javadsl.ets.entries.JavaTypeEntryCreator;
import mc.types.ets.adaptedlanguages.AdaptedTypeConfigurationProvider;
import mc.types.ets.entries.TypeAdapterImplementation;
import mc.umlp.cd.ets.CDSymtabKinds;
import mc.umlp.cd.ets.entries.CDAssociationEntry;
import mc.umlp.cd.ets.entries.CDEntryFactory;
import mc.umlp.cd.ets.entries.CDFieldEntry;
import mc.umlp.cd.ets.entries.CDMethodEntry;
import mc.umlp.cd.ets.entries.CDTypeEntry;

/**
 * A CDTypeToJavaAdapter adapts an CDTypeEntry entry to a JavaTypeEntry
 *
 */
public class CDTypeToJavaAdapter extends JavaTypeEntry implements IAdapter {
	/**
	 * The implementation of the type adapter.
	 */
	protected TypeAdapterImplementation<CDTypeEntry, CDTypeToJavaAdapter>  impl = null;
	
	/**
	 * The type configuration provider of the adapter.
	 */
	protected static AdaptedLanguageConfigurationProvider<JavaTypeEntry, CDTypeEntry> configProvider;
	
	/**
	 * The configuration for the adapter.
	 */
	protected static DefaultImplementationsConfiguration configuration = 
		new DefaultImplementationsConfiguration(Configs.Resolver.YES, Configs.QualifiedEntryHandler.YES, Configs.Qualifier.YES_Imported, Configs.EntryCreator.YES); 

	/**
	 * Singleton get method.
	 * @return Singleton.
	 */
	public static AdaptedLanguageConfigurationProvider<JavaTypeEntry, CDTypeEntry> getConfigurationProvider() {
		// Lazily created once.
		if (configProvider == null)
			configProvider = new AdaptedTypeConfigurationProvider<>("JavaType", "CDType",
					JavaTypeEntry.class, "CD",
					CDEntryFactory.getInstance(),
					CDToJavaAdapterFactory.getInstance(), configuration);

		// The provider is built on the first call and the same instance is returned afterwards;
		// the configuration above enables the resolver, the qualified entry handler, the imported
		// qualifier and the entry creator.
		return configProvider;
	}

	/**
	 * CDTypeToJavaAdapter Constructor.
	 *
	 * @param implementation
	 *            the type adapter implementation wrapping the CDTypeEntry
	 */
	protected CDTypeToJavaAdapter(TypeAdapterImplementation<CDTypeEntry, CDTypeToJavaAdapter> implementation) {
		// No name is passed up; getName reads it from the implementation instead.
		super();
		impl = implementation;
	}
	
	@Override
	public void setEntryState(STEntryState entryState, ISTEntry version) {
		// The state is written to both the inherited entry and the implementation, but
		// getEntryState reads only the implementation, so the implementation's copy is the one
		// callers observe.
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
	
	@Override
	public void loadFullVersion(IModelloader loader, Collection<STEntryDeserializer> d) throws EntryLoadingErrorException {
		impl.loadFullVersion(loader, d);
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
	
	/**
	 * Runs only when the CD adaptee is FULL; otherwise every collection keeps its earlier
	 * contents.
	 */
	public void adaptAttributes() {
		if (impl.getAdaptee().getEntryState() != STEntryState.FULL)
			return;
		
		// Clearing first keeps repeated calls from duplicating members; the factory cache returns
		// the same adapter objects each time.
		fields.clear();

		for (CDFieldEntry entry : impl.getAdaptee().getFields()) {
			fields.add(CDToJavaAdapterFactory.create(entry));
		}
		
		methods.clear();
		
		for (CDMethodEntry entry : impl.getAdaptee().getMethods()) {
			methods.add(CDToJavaAdapterFactory.create(entry));
		}
		
		// Associations are appended to the same fields list as attributes, so in Java they appear
		// as fields.
		for (CDAssociationEntry entry : impl.getAdaptee().getAssociations()) {
			fields.add(CDToJavaAdapterFactory.create(entry));
		}
		
		List<CDTypeEntry> cdSuperClasses = impl.getAdaptee().getSuperClasses();
		
		// Java allows one superclass, so if the CD type lists A and B, a warning names both and
		// only A is used.
		if (cdSuperClasses.size() > 0) {
			if (cdSuperClasses.size() > 1) {
				MCG.addWarning(" Only one super class allowed in java, but: " + 
						impl.getAdaptee().getSuperClasses() + "\n The first super class was taken into account only.");
			}
			
			CDTypeEntry sClass = cdSuperClasses.get(0);
			
			// An UNQUALIFIED superclass is skipped, and superClass is not assigned in that case.
			if (sClass.getEntryState() != STEntryState.UNQUALIFIED) {
				// A fresh Java entry is created by name. For non-primitive names its state is set
				// with the CD adapter as the version, which links it to the adapted type.
				JavaTypeEntry javaEntry = JavaTypeEntryCreator.getInstance().create(sClass.getName());
				
				// For a name that getPrimitiveType resolves, the entry stays as created, with no
				// adapter attached.
				if (JavaTypeEntryCreator.getPrimitiveType(sClass.getName()) == null) {
					JavaTypeEntry adapter = CDToJavaAdapterFactory.create(sClass);
					
					javaEntry.setEntryState(sClass.getEntryState(), adapter);
				}
				
				superClass = javaEntry;
			}
		}
		
		// Interfaces are handled like the superclass, except that every qualified one is kept and
		// there is no primitive check.
		interfaces.clear();
		
		for (CDTypeEntry entry : impl.getAdaptee().getInterfaces()) {
			if (entry.getEntryState() != STEntryState.UNQUALIFIED) {
				JavaTypeEntry javaEntry = JavaTypeEntryCreator.getInstance().create(entry.getName());
				
				JavaTypeEntry adapter = CDToJavaAdapterFactory.create(entry);
				
				javaEntry.setEntryState(entry.getEntryState(), adapter);
				
				interfaces.add(javaEntry);
			}
		}
	}

	@Override
	public boolean isAbstract() {
		return impl.getAdaptee().isAbstract();
	}
	
	@Override
	public boolean isClass() {
		return impl.getAdaptee().isClass();
	}
	
	public boolean isEnum() {
		return impl.getAdaptee().isEnum();
	}

	public boolean isFinal() {
		return impl.getAdaptee().isFinal();
	}

	public boolean isInterface() {
		return impl.getAdaptee().isInterface();
	}

	/**
	 * These setters write through to the CD adaptee, so they change the CD entry itself, not a
	 * Java-side copy.
	 */
	public void setAbstract(boolean isAbstract) {
		impl.getAdaptee().setAbstract(isAbstract);
	}

	public void setEnum(boolean isEnum) {
		impl.getAdaptee().setEnum(isEnum);
	}

	public void setFinal(boolean isFinal) {
		impl.getAdaptee().setFinal(isFinal);
	}

	public void setInterface(boolean isInterface) {
		impl.getAdaptee().setInterface(isInterface);		
	}

	/** Returns the CD counterpart of the given symtabKind if it has a higher priority
	 *  than the symtab kind to be loaded, otherwise the symtab kind to be loaded.
	 *   
	 * @param symtabKind the symtabKind to compare priority-wise
	 * @return the symtabKind with the highest priority
	 */	
	protected String getSymtabKindWithTopPriority(String symtabKind) {
		// The current kind is converted from string to CD to Java so both priorities are compared
		// on the Java scale. The result is returned as a CD kind string either way.
		if (JavaSymtabKinds.getPriority(symtabKind) > 
			JavaSymtabKinds.getPriority(transformSymtabKindFromCDToJava (
				CDSymtabKinds.getSymtabKind(getSymtabKindToBeLoaded()))))
			return transformSymtabKindFromJavaToCD(JavaSymtabKinds.getSymtabKind(symtabKind)).getKind();
		else
			return getSymtabKindToBeLoaded();
	}
	
	/**
	 * Sets the level that is to be loaded from the model on the adapted CDTypeEntry.
	 * @param symtabKindToBeLoaded: JavaSymtabKinds
	 */
	public void setSymtabKindToBeLoaded(JavaSymtabKinds symtabKindToBeLoaded) {
		// This overload writes straight to the adaptee, while the String overload above goes
		// through the implementation.
		impl.getAdaptee().setSymtabKindToBeLoaded(transformSymtabKindFromJavaToCD(symtabKindToBeLoaded));
	}
	
	/**
	 * Maps a Java symtab kind to the corresponding CD symtab kind.
	 * @param javaSymtabKind: JavaSymtabKinds
	 * @return the CD symtab kind, public for null
	 */
	public static CDSymtabKinds transformSymtabKindFromJavaToCD(JavaSymtabKinds javaSymtabKind) {
		// A null kind is treated as public.
		if (javaSymtabKind == null) {
			return CDSymtabKinds.ST_KIND_PUBLIC;
		}
		
		switch(javaSymtabKind) {
			case ST_KIND_PUBLIC:
				return CDSymtabKinds.ST_KIND_PUBLIC;
			case ST_KIND_PROTECTED:
				return CDSymtabKinds.ST_KIND_PROTECTED;
			case ST_KIND_PRIVATE:
				return CDSymtabKinds.ST_KIND_PRIVATE;
		}
		
		// Any Java kind other than the three handled cases falls back to protected, whereas the
		// reverse mapping below falls back to public.
		return CDSymtabKinds.ST_KIND_PROTECTED;
	}
	
	/**
	 * Maps a CD symtab kind to the corresponding Java symtab kind.
	 * @param cdSymtabKind: CDSymtabKinds
	 */
	public static JavaSymtabKinds transformSymtabKindFromCDToJava(CDSymtabKinds cdSymtabKind) {
		// A null CD kind also maps to public.
		if (cdSymtabKind == null) {
			return JavaSymtabKinds.ST_KIND_PUBLIC;
		}
		
		switch(cdSymtabKind) {
			case ST_KIND_PUBLIC:
				return JavaSymtabKinds.ST_KIND_PUBLIC;
			case ST_KIND_PROTECTED:
				return JavaSymtabKinds.ST_KIND_PROTECTED;
			case ST_KIND_PRIVATE:
				return JavaSymtabKinds.ST_KIND_PRIVATE;
		}
		
		return JavaSymtabKinds.ST_KIND_PUBLIC;
	}
	
	public String getAdapteeSymtabKindToBeLoaded(String adaptedSymtabKind) {
		// The Java kind name is parsed, mapped to its CD counterpart and returned as that enum's
		// toString form.
		return transformSymtabKindFromJavaToCD(JavaSymtabKinds.getSymtabKind(adaptedSymtabKind)).toString();
	}
}
