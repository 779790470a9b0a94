// Stand-in for the types language: creates a language's type entry for a type name.
package mc.types.ets.entries;

import interfaces2.ISTEntry;

public interface ITypeEntryCreator<T extends ISTEntry> {

  T create(String name);
}
