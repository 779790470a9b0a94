// Stand-in for the symbol table framework: an entry that presents an entry of another language.
package interfaces2;

public interface IAdapter extends ISTEntry {

  /** Copies the adaptee's members, adapted, once the adaptee is FULL. */
  void adaptAttributes();
}
