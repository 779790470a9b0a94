// Stand-in for the symbol table framework: an entry that could not be loaded.
package interfaces2.helper;

public class EntryLoadingErrorException extends Exception {

  public EntryLoadingErrorException(String message) {
    super(message);
  }
}
