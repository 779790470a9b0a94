package mc.umlp.cd.ets.adapters;

import interfaces2.ISTEntry;
import interfaces2.adaptedlanguages.AdapterFactory;

import mc.types.ets.entries.TypeAdapterImplementation;
import mc.umlp.cd.ets.entries.CDAssociationEntry;
import mc.umlp.cd.ets.entries.CDFieldEntry;
import mc.umlp.cd.ets.entries.CDMethodEntry;
import mc.umlp.cd.ets.entries.CDTypeEntry;
import mc.umlp.ocl.ets.entries.OCLFieldEntry;
import mc.umlp.ocl.ets.entries.OCLMethodEntry;
import mc.umlp.ocl.ets.entries.OCLTypeEntry;

/**
 * Factory for building adapters of CD to OCL adapters.
 */
public class CDToOCLAdapterFactory extends AdapterFactory {
	/**
	 * Singleton factory object.
	 */
	protected static CDToOCLAdapterFactory factory = null;
	
	/**
	 * Singleton get method.
	 * @return Singleton.
	 */
	public static CDToOCLAdapterFactory getInstance() {
		// Created lazily. Every static create shares this instance and therefore one adapter
		// cache.
		if (factory == null) {
			factory = new CDToOCLAdapterFactory();
		}
		return factory;
	}
	
	/**
	 * Null is rejected up front with IllegalArgumentException coded 0xU0557, before the cache is
	 * consulted.
	 */
	protected static void checkEntry(ISTEntry entry) {
		if (entry == null) {
			throw new IllegalArgumentException(
					"0xU0557 CDToJavaAdapter couldn't be instantiated: wrapped entry is null.");
		}
	}
	
	/**
	 * Method to obtain the OCLTypeEntry corresponding
	 * to a wrapped CDTypeEntry adaptee.
	 * @param cdType CDTypeEntry to create the OCLTypeEntry from
	 * @return OCLTypeEntry adapting the given CDTypeEntry.
	 */
	public static OCLTypeEntry create(CDTypeEntry cdType) {
		checkEntry(cdType);
		return getInstance().doCreate(cdType);
	}
	
	protected OCLTypeEntry doCreate(CDTypeEntry cdType) {
		// A cache hit returns the same OCL adapter for the same CD type, keeping identity stable
		// across lookups.
		if (contains(cdType)) {
			return (OCLTypeEntry) get(cdType);
		} else {
			// The implementation must exist before the adapter that wraps it. init then links it
			// back, and only then is the pair cached.
			TypeAdapterImplementation<CDTypeEntry, CDTypeToOCLAdapter> impl = new TypeAdapterImplementation<CDTypeEntry, CDTypeToOCLAdapter>(cdType);
			CDTypeToOCLAdapter adapter = new CDTypeToOCLAdapter(impl);
			impl.init(adapter);
			put(cdType, adapter);
			return adapter;
		}
	}
	
	/**
	 * Method to obtain the OCLFieldEntries corresponding to CDFieldEntries.
	 * @param cdField CDFieldEntry to adapt to OCLFieldEntry
	 * @return adapter of the given CDFieldEntry
	 */
	public static OCLFieldEntry create(CDFieldEntry cdField) {
		checkEntry(cdField);
		return getInstance().doCreate(cdField);
	}
	
	protected OCLFieldEntry doCreate(CDFieldEntry cdField) {
		if (contains(cdField)) {
			return (OCLFieldEntry) get(cdField);
		} else {
			CDFieldToOCLAdapter ret = new CDFieldToOCLAdapter(cdField);
			put(cdField, ret);
			return ret;
		}
	}
	
	/**
	 * Method to create FieldEntries from CDAssociationEntries
	 * @param cdAssociation CDAssociationEntry to create a OCLFieldEntry from
	 * @return FieldEntry adapting the given CDAssociationEntry
	 */
	public static OCLFieldEntry create(CDAssociationEntry cdAssociation) {
		checkEntry(cdAssociation);
		return getInstance().doCreate(cdAssociation);
	}
	
	protected OCLFieldEntry doCreate(CDAssociationEntry cdAssociation) {
		if (contains(cdAssociation)) {
			return (OCLFieldEntry) get(cdAssociation);
		} else {
			CDAssociationToOCLAdapter ret = new CDAssociationToOCLAdapter(cdAssociation);
			put(cdAssociation, ret);
			return ret;		
		}
	}
	
	/**
	 * Method to construct OCLMethodEntries
	 * @param cdMethod CDMethodEntry to create a OCLMethodEntry from
	 * @return OCLMethodEntry adapting the given CDMethodEntry
	 */
	public static OCLMethodEntry create(CDMethodEntry cdMethod) {
		checkEntry(cdMethod);
		return getInstance().doCreate(cdMethod);
	}
	
	protected OCLMethodEntry doCreate(CDMethodEntry cdMethod) {
		if (contains(cdMethod)) {
			return (OCLMethodEntry) get(cdMethod);
		} else {
			CDMethodToOCLAdapter ret = new CDMethodToOCLAdapter(cdMethod);
			put(cdMethod, ret);
			return ret;
		}
	}

	/**
	 * Checked in order: type, field, association, method, and the first match wins. Null and
	 * unknown kinds return null instead of throwing.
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
