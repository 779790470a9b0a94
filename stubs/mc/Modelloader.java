// Stand-in for the framework: loads exported interfaces from the model path.
package mc;

import interfaces2.ISTEntry;
import interfaces2.helper.EntryLoadingErrorException;
import interfaces2.helper.modelnamequalifying.ModelNameQualifierClient;
import interfaces2.loaders.STEntryDeserializer;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

public class Modelloader implements IModelloader {

  protected List<String> modelPath;

  protected List<ModelNameQualifierClient> qualifiers;

  protected Collection<STEntryDeserializer> knownDeserializers;

  protected Map<String, List<ISTEntry>> loaded = new HashMap<>();

  public Modelloader(List<String> modelPath, List<ModelNameQualifierClient> qualifiers,
      Collection<STEntryDeserializer> knownDeserializers) {
    this.modelPath = modelPath;
    this.qualifiers = qualifiers;
    this.knownDeserializers = knownDeserializers;
  }

  protected File find(String modelName, STEntryDeserializer d) {
    for (String dir : modelPath) {
      File f = new File(dir, modelName.replace('.', '/') + "." + d.getFileEnding());
      if (f.isFile()) {
        return f;
      }
    }
    return null;
  }

  public boolean existsModel(String modelName) {
    return knownDeserializers.stream().anyMatch(d -> find(modelName, d) != null);
  }

  public ISTEntry loadEntry(String qualifiedName, String kind, Collection<STEntryDeserializer> deserializers)
      throws EntryLoadingErrorException {
    for (ModelNameQualifierClient q : qualifiers) {
      String model = q.getModelName(qualifiedName);
      for (STEntryDeserializer d : deserializers) {
        File f = find(model, d);
        if (f == null) {
          continue;
        }
        if (!loaded.containsKey(f.getPath())) {
          try {
            loaded.put(f.getPath(), d.deserialize(model, Files.readString(f.toPath())));
          } catch (IOException e) {
            throw new EntryLoadingErrorException("0xA1051 Cannot read " + f + ": " + e.getMessage());
          }
        }
        for (ISTEntry e : loaded.get(f.getPath())) {
          if (e.getName().equals(qualifiedName) && e.getKind().equals(kind)) {
            return e;
          }
        }
      }
    }
    return null;
  }
}
