// Stand-in for the symbol table framework: creates empty entries of a language by kind.
package interfaces2.adaptedlanguages;

public interface IEntryFactory {
}
