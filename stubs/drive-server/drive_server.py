#!/usr/bin/env python3
"""Stand-in for the Google Drive v3 REST server (Google's server can't be had here), for the app's
Drive backup and restore on this machine. It serves only what the app's Drive client calls, and keeps
each file in FOLDER as <id> (content) and <id>.json (its metadata):

  GET    /drive/v3/files?spaces=S&q=Q[&pageToken=T]   the files of space S (appDataFolder: the files whose
                                                      parent it is) that match Q, clauses such as
                                                      "trashed = false" or "name = 'x'" joined by "and"
  POST   /upload/drive/v3/files?uploadType=resumable  starts an upload: the file's metadata in the body,
                                                      the upload address in the Location header
  PUT    that address                                 the content, whole or in Content-Range chunks;
                                                      answers the created file
  GET    [/download]/drive/v3/files/<id>?alt=media    the file's content
  DELETE /drive/v3/files/<id>                         deletes the file

Requests must carry a bearer token, as Drive's do (any token: sign-in is a local stand-in too).

    python3 stubs/drive-server/drive_server.py FOLDER [PORT]

prints the address it listens on (127.0.0.1, PORT or a free port); the app's Drive client is pointed
at it by the DRIVE_ROOT_URL setting.
"""
import gzip, json, os, re, sys, threading, uuid
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

FIELDS = ("kind", "id", "name", "mimeType")


class Drive(BaseHTTPRequestHandler):
    folder = "."
    uploads = {}
    lock = threading.Lock()

    def do_GET(self):
        url, query = self.parse()
        if not self.authorized():
            return
        if url.path == "/drive/v3/files":
            return self.list(query)
        meta = self.find(url.path)
        if meta and query.get("alt") == ["media"]:
            with open(os.path.join(self.folder, meta["id"]), "rb") as f:
                return self.answer(200, f.read(), meta["mimeType"])
        self.answer(404, {"error": {"code": 404, "message": "not found"}})

    def do_DELETE(self):
        meta = self.find(self.parse()[0].path)
        if not self.authorized():
            return
        if not meta:
            return self.answer(404, {"error": {"code": 404, "message": "not found"}})
        for name in (meta["id"], meta["id"] + ".json"):
            os.remove(os.path.join(self.folder, name))
        self.answer(204, b"")

    def do_POST(self):
        url, query = self.parse()
        if not self.authorized():
            return
        if url.path != "/upload/drive/v3/files" or query.get("uploadType") != ["resumable"]:
            return self.answer(400, {"error": {"code": 400, "message": "resumable uploads only"}})
        meta = json.loads(self.body() or b"{}")
        meta["mimeType"] = meta.get("mimeType") or self.headers.get("X-Upload-Content-Type", "application/octet-stream")
        upload = uuid.uuid4().hex
        with self.lock:
            self.uploads[upload] = (meta, bytearray())
        location = "http://%s:%d/upload/drive/v3/files?uploadType=resumable&upload_id=%s" % (
            self.server.server_address[0], self.server.server_address[1], upload)
        self.answer(200, b"", headers={"Location": location})

    def do_PUT(self):
        url, query = self.parse()
        upload = self.uploads.get((query.get("upload_id") or [""])[0])
        if not self.authorized():
            return
        if not upload:
            return self.answer(404, {"error": {"code": 404, "message": "no such upload"}})
        meta, data = upload
        data += self.body()
        total = re.search(r"/(\d+|\*)$", self.headers.get("Content-Range", "/%d" % len(data))).group(1)
        if total == "*" or len(data) < int(total):
            return self.answer(308, b"", headers={"Range": "bytes=0-%d" % (len(data) - 1)} if data else {})
        del self.uploads[query["upload_id"][0]]
        meta.update(kind="drive#file", id=uuid.uuid4().hex)
        with open(os.path.join(self.folder, meta["id"]), "wb") as f:
            f.write(data)
        with open(os.path.join(self.folder, meta["id"] + ".json"), "w") as f:
            json.dump(meta, f)
        self.answer(200, {k: meta[k] for k in FIELDS})

    def list(self, query):
        space = (query.get("spaces") or ["drive"])[0]
        clauses = [c for c in re.split(r"\s+and\s+", (query.get("q") or [""])[0]) if c.strip()]
        files = []
        for name in sorted(os.listdir(self.folder), key=lambda n: os.path.getmtime(os.path.join(self.folder, n))):
            if not name.endswith(".json"):
                continue
            with open(os.path.join(self.folder, name)) as f:
                meta = json.load(f)
            in_space = "appDataFolder" if "appDataFolder" in meta.get("parents", []) else "drive"
            if in_space == space and all(self.matches(meta, c) for c in clauses):
                files.append({k: meta[k] for k in FIELDS})
        self.answer(200, {"kind": "drive#fileList", "files": files})

    @staticmethod
    def matches(meta, clause):
        field, value = [part.strip() for part in clause.split("=", 1)]
        value = {"true": True, "false": False}.get(value, value.strip("'"))
        return meta.get(field, False if field == "trashed" else None) == value

    def find(self, path):
        match = re.fullmatch(r"(?:/download)?/drive/v3/files/([0-9a-f]+)", path)
        meta = match and os.path.join(self.folder, match.group(1) + ".json")
        if meta and os.path.exists(meta):
            with open(meta) as f:
                return json.load(f)
        return None

    def authorized(self):
        if self.headers.get("Authorization", "").startswith("Bearer "):
            return True
        self.body()
        self.answer(401, {"error": {"code": 401, "message": "no token"}})
        return False

    def parse(self):
        url = urlparse(self.path)
        return url, parse_qs(url.query)

    def body(self):
        if self.headers.get("Transfer-Encoding", "").lower() == "chunked":
            data = b""
            while True:
                size = int(self.rfile.readline().split(b";")[0], 16)
                data += self.rfile.read(size)
                self.rfile.readline()
                if size == 0:
                    break
        else:
            data = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        return gzip.decompress(data) if self.headers.get("Content-Encoding") == "gzip" else data

    def answer(self, code, body, mime="application/json", headers=None):
        if isinstance(body, dict):
            body = json.dumps(body).encode()
        self.send_response(code)
        for key, value in (headers or {}).items():
            self.send_header(key, value)
        self.send_header("Content-Type", mime)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

if __name__ == "__main__":
    Drive.folder = sys.argv[1]
    os.makedirs(Drive.folder, exist_ok=True)
    server = ThreadingHTTPServer(("127.0.0.1", int(sys.argv[2]) if len(sys.argv) > 2 else 0), Drive)
    print("Drive stand-in listening on http://127.0.0.1:%d/" % server.server_address[1], flush=True)
    server.serve_forever()
