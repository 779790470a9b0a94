package mc.umlp.cd.ets.adapters;

import interfaces2.ISTEntry;
import interfaces2.adaptedlanguages.AdapterFactory;

import mc.javadsl.ets.entries.FieldEntry;
import mc.javadsl.ets.entries.JavaTypeEntry;
import mc.javadsl.ets.entries.MethodEntry;
import mc.types.ets.entries.TypeAdapterImplementation;
import mc.umlp.cd.ets.entries.CDAssociationEntry;
import mc.umlp.cd.ets.entries.CDFieldEntry;
import mc.umlp.cd.ets.entries.CDMethodEntry;
import mc.umlp.cd.ets.entries.CDTypeEntry;

/**
 * Factory for building adapters of <span class="language">CD</span> to <span class="language">Java</span> adapters.
 */
public class CDToJavaAdapterFactory extends AdapterFactory {
	/**
	 * Singleton factory object.
	 */
	protected static CDToJavaAdapterFactory factory = null;
	
	/**
	 * Singleton get method.
	 * @return Singleton.
	 */
	public static CDToJavaAdapterFactory getInstance() {
		// Created lazily. All static create methods go through this one instance, so they share
		// one adapter cache.
		if (factory == null)
			factory = new CDToJavaAdapterFactory();
		return factory;
	}
	
	/**
	 * Null is rejected before any cache lookup, with IllegalArgumentException coded 0xU0556.
	 */
	protected static void checkEntry(ISTEntry entry) {
		if (entry == null) {
			throw new IllegalArgumentException(
					"0xU0556 CDToJavaAdapter couldn't be instantiated: wrapped entry is null.");
		}
	}
	
	/**
	 * Method to obtain the JavaTypeEntry adapting the given CDTypeEntry.
	 * @param cdType CDTypeEntry of JavaTypeEntry to be created
	 * @return JavaTypeEntry adapting the given CDTypeEntry
	 */
	public static JavaTypeEntry create(CDTypeEntry cdType) {
		checkEntry(cdType);
		return getInstance().doCreate(cdType);
	}
	
	protected JavaTypeEntry doCreate(CDTypeEntry cdType) {
		// The cache is keyed by the adaptee, so repeated calls for one CD type return the
		// identical adapter.
		if (contains(cdType)) {
			return (JavaTypeEntry) get(cdType);
		} else {
			// Adapter and implementation refer to each other. The implementation is built first,
			// the adapter is wrapped around it, and init links it back.
			TypeAdapterImplementation<CDTypeEntry, CDTypeToJavaAdapter> impl = new TypeAdapterImplementation<CDTypeEntry, CDTypeToJavaAdapter>(cdType);
			CDTypeToJavaAdapter adapter = new CDTypeToJavaAdapter(impl);
			impl.init(adapter);
			// Cached only after init, so an adapter returned from the cache already has its
			// implementation linked.
			put(cdType, adapter);
			return adapter;
		}
	}
	
	/**
	 * Method to obtain the JavaFieldEntries corresponding to CDFieldEntries.
	 * @param cdField CDFieldEntry to adapt to JavaFieldEntry
	 * @return adapter of the given CDFieldEntry
	 */
	public static FieldEntry create(CDFieldEntry cdField) {
		checkEntry(cdField);
		return getInstance().doCreate(cdField);
	}
	
	protected FieldEntry doCreate(CDFieldEntry cdField) {
		if (contains(cdField)) {
			return (FieldEntry) get(cdField);
		} else {
			CDFieldToJavaAdapter ret = new CDFieldToJavaAdapter(cdField);
			put(cdField, ret);
			return ret;
		}
	}
	
	/**
	 * Method to create a JavaMethodEntry from the given CDMethodEntry
	 * @param cdMethod CDMethodEntry to create a JavaMethodEntry from
	 * @return JavaMethodEntry adapter of the given CDMethodEntry
	 */
	public static MethodEntry create(CDMethodEntry cdMethod) {
		checkEntry(cdMethod);
		return getInstance().doCreate(cdMethod);
	}
	
	protected MethodEntry doCreate(CDMethodEntry cdMethod) {
		if (contains(cdMethod)) {
			return (MethodEntry) get(cdMethod);
		} else {
			CDMethodToJavaAdapter ret = new CDMethodToJavaAdapter(cdMethod);
			put(cdMethod, ret);
			return ret;
		}
	}
	
	/**
	 * Method to create FieldEntries adapted from CDAssociationEntries.
	 * @param cdAssociation CDAssociationEntry to create a JavaFieldEntry from
	 * @return FieldEntry adapting the given CDAssociationEntry
	 */
	public static FieldEntry create(CDAssociationEntry cdAssociation) {
		checkEntry(cdAssociation);
		return getInstance().doCreate(cdAssociation);
	}
	
	protected FieldEntry doCreate(CDAssociationEntry cdAssociation) {
		if (contains(cdAssociation)) {
			return (FieldEntry) get(cdAssociation);
		} else {
			CDAssociationToJavaAdapter ret = new CDAssociationToJavaAdapter(cdAssociation);
			put(cdAssociation, ret);
			return ret;			
		}
	}

	/**
	 * Dispatches on the runtime type for generic callers, and the first matching check wins. Null
	 * skips checkEntry, fails every instanceof and returns null, as does any other entry kind.
	 */
	public ISTEntry createAdapter(ISTEntry adaptee) {
		if (adaptee instanceof CDTypeEntry) {
			return doCreate((CDTypeEntry) adaptee);
		} if (adaptee instanceof CDFieldEntry) {
			return doCreate((CDFieldEntry) adaptee);
		} if (adaptee instanceof CDAssociationEntry) {
			return doCreate((CDAssociationEntry) adaptee);
		} if (adaptee instanceof CDMethodEntry) {
			return doCreate((CDMethodEntry) adaptee);
		} else {
			return null;
		}
	}
}
