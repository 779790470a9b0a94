// Stand-in for the outside symbol table framework: creates empty entries of a language by kind.
package interfaces2.adaptedlanguages;

public interface IEntryFactory {
}
