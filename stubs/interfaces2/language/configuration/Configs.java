// Stand-in for the symbol table framework: the switches of an adapter configuration.
package interfaces2.language.configuration;

public enum Configs {
  ALL;

  public enum Resolver {
    YES
  }

  public enum QualifiedEntryHandler {
    YES, NO
  }

  public enum Qualifier {
    YES_Imported, NO
  }

  public enum EntryCreator {
    YES
  }
}
