/*
 * Wraps a nested WireMessage so that one file entry of an update can be parsed and written through
 * the protobuf lite API. PARSER reads the stream into the wrapper's fields, writeTo and
 * getSerializedSize pass straight through to them, and the getters read fields 1 to 4.
 */
package unnamed;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * One file of a game-data update (an item of SkillInfo): url, exact size in bytes, task id and
 * type. A MessageLite so that SkillInfo can read and write it as a sub-message.
 */
public final class DownloadTask extends AbstractMessageLite {
	/**
	 * On a parse error the partly read task is attached with setUnfinishedMessage, and a plain
	 * IOException is wrapped as InvalidProtocolBufferException, so callers see a single exception
	 * type.
	 */
	public static final Parser<DownloadTask> PARSER = new AbstractParser<DownloadTask>() {
		public DownloadTask parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			DownloadTask task = new DownloadTask();
			try {
				task.fields.mergeFrom(input);
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(task);
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(task);
			}
			return task;
		}
	};

	/**
	 * This anonymous WireMessage instance holds every field value of the task, and all other
	 * methods read or write through it.
	 */
	final WireMessage fields = new WireMessage() {
	};

	public String getUrl() {
		return fields.getString(1);
	}

	public int getSize() {
		return fields.getInt(2);
	}

	public int getTaskId() {
		return fields.getInt(3);
	}

	public int getType() {
		return fields.getInt(4);
	}

	public void writeTo(CodedOutputStream output) throws IOException {
		fields.writeTo(output);
	}

	public int getSerializedSize() {
		return fields.getSerializedSize();
	}

	public Parser<DownloadTask> getParserForType() {
		return PARSER;
	}

	/**
	 * Always reports initialized, because no field is required.
	 */
	public boolean isInitialized() {
		return true;
	}

	public DownloadTask getDefaultInstanceForType() {
		return new DownloadTask();
	}

	/**
	 * This type has no builder; both builder methods throw UnsupportedOperationException, so
	 * callers must not ask for one.
	 */
	public Builder newBuilderForType() {
		throw new UnsupportedOperationException();
	}

	public Builder toBuilder() {
		throw new UnsupportedOperationException();
	}
}
